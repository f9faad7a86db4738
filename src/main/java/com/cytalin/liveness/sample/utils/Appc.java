/*
 * Shared constants for the liveness flow: handler message codes, the errorCode strings returned to
 * the caller, and a helper that deletes the text file at the root of external storage.
 */
package com.cytalin.liveness.sample.utils;

import android.os.Environment;
import android.util.Log;

import java.io.File;

public class Appc {

	 /**
	  * REQUEST_FAIL_ID_CARD and GET_LIVENESS_RESULT share 30097; GET_LIVENESS_RESULT is also the
	  * request code ChooseWay passes to startActivityForResult.
	  */
	 public static final int REQUEST_SUCCESS_ID_CARD = 30096;
	 public static final int REQUEST_FAIL_ID_CARD = 30097;
	 public static final int GET_LIVENESS_RESULT = 30097;
	 public static final int REQUEST_FAIL = 30098;
	 public static final int REQUEST_SUCCESS= 30099;

	 /**
	  * Values of the errorCode extra on a canceled result.
	  */
	 public static final String ID_VERIFICATION_ERROR = "ID_verification_error";
	 public static final String IMAGE_CONTRAST_ERROR = "image_contrast_error";
	 public static final String NET_ERROR = "Net_error";
	 public static final String OUT_LIMIT = "out_limit_error";

	private static String filePath = Environment.getExternalStorageDirectory().toString()
			+ File.separator + "encryptionpic.txt";

	 /**
	  * 删除加密图片文件
	  *
	  */
	 public static  boolean deleteEncryptedPic() {
		 // Returns false when no regular file exists at the path; otherwise deletes it and returns
		 // true.
		 File file = new File(filePath);
		 if (file == null || !file.exists() || file.isDirectory()) {
			 return false;
		 }
		 file.delete();
		 Log.e("face", "删除成功");
		 return true;
	 }
}
