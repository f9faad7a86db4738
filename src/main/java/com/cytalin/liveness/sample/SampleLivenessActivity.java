/*
 * Runs a two-step server check after a successful liveness detection and reports the outcome to
 * the caller through the activity result. onLivenessSuccess stores the packaged detection data
 * and, when checkContent returns true, idcard posts the caller's ParamBean identity fields to url1
 * on a worker thread. The reply returns to the main-thread handler as REQUEST_SUCCESS_ID_CARD, and
 * its faceCode and database image feed getResult, which posts the comparison request to url2. The
 * handler turns each reply or failure into RESULT_OK or RESULT_CANCELED with an errorCode extra
 * and finishes, closing the shared HttpUtils wait dialog on each path that finishes.
 */
package com.cytalin.liveness.sample;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.cytalin.face.livenessdetectorsdk.detector.result.LivenessResult;
import com.cytalin.liveness.sample.utils.Appc;
import com.cytalin.liveness.sample.utils.HttpUtils;
import com.cytalin.liveness.sample.utils.ParamBean;
import com.cytalin.liveness.sample.utils.SignUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Liveness detection activity that, after a successful detection, verifies the
 * identity and compares the captured face with the server.
 */
public class SampleLivenessActivity extends LivenessDetectionMainActivity {

    /**
     * Path of a text file at the root of external storage; savefile overwrites it, and
     * Appc.deleteEncryptedPic builds the same path to remove it.
     */
    private static String filePath = Environment.getExternalStorageDirectory().toString()
            + File.separator + "encryptionpic.txt";
    public static final String TAG = "SampleLivenessActivity";
    private ProgressDialog mProgressDialog;
    /**
     * Detection package from the last successful liveness result; getResult Base64-encodes it, so
     * it must be set before the comparison request is built.
     */
    private byte[] mPackageByteArray;
    /**
     * faceCode and originImageContent are filled from the data object of a successful identity
     * reply and sent unchanged in the comparison request.
     */
    private String faceCode;
    private String originImageContent;
    private String pic;
    /**
     * Caller-supplied request parameters read from the launching intent in onCreate; checkContent,
     * idcard and getResult dereference it without a null check.
     */
    private ParamBean bean;
    /**
     * Created on the main thread with the activity, so it runs replies from the worker threads
     * there, keyed by the Appc message codes; every branch except a successful identity reply ends
     * the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Appc.REQUEST_SUCCESS_ID_CARD:
                    String result1 = (String) msg.obj;
                    JSONObject object;
                    try {
                        object = new JSONObject(result1);
                        // getString throws JSONException when code or msg is missing, which sends
                        // control to the catch below.
                        String code = object.getString("code");
                        String msgg = object.getString("msg");
                        // Only code "0000" counts as success; for example a reply with code 0000
                        // and a data object holding faceCode and databaseImageContent starts the
                        // comparison, leaving the dialog up because getResult replaces it with a
                        // new one.
                        if ("0000".equals(code)) {
                            JSONObject object1 = object.getJSONObject("data");
                            faceCode = object1.getString("faceCode");
                            originImageContent = object1.getString("databaseImageContent");
                            getResult();
                        } else {
                            // The result carries the launching intent itself, so the caller also
                            // gets back its own extras such as paramBean next to errorCode.
                            Intent intent = getIntent();
                            // A failure message containing this phrase gives OUT_LIMIT with the
                            // server text in errorMsg; any other non-success code gives
                            // ID_VERIFICATION_ERROR.
                            if(!TextUtils.isEmpty(msgg) && msgg.contains("认证次数")){
                                intent.putExtra("errorCode", Appc.OUT_LIMIT);
                                intent.putExtra("errorMsg", msgg);
                            }else {
                                intent.putExtra("errorCode", Appc.ID_VERIFICATION_ERROR);
                            }
                            HttpUtils.closeDialog();
                            setResult(RESULT_CANCELED, intent);
                            finish();
                        }
                    } catch (JSONException e) {
                        // On unparseable JSON a toast is shown and the activity ends with
                        // ID_VERIFICATION_ERROR.
                        HttpUtils.closeDialog();
                        Toast.makeText(SampleLivenessActivity.this, "数据解析异常", Toast.LENGTH_LONG).show();
                        Intent intentErr = getIntent();
                        intentErr.putExtra("errorCode", Appc.ID_VERIFICATION_ERROR);
                        setResult(RESULT_CANCELED, intentErr);
                        finish();
                    }
                    break;
                // REQUEST_FAIL_ID_CARD and GET_LIVENESS_RESULT both equal 30097, so an exception
                // thrown in idcard arrives in this case and is reported as NET_ERROR.
                case Appc.GET_LIVENESS_RESULT:
                    Intent intent = getIntent();
                    intent.putExtra("errorCode", Appc.NET_ERROR);
                    HttpUtils.closeDialog();
                    setResult(RESULT_CANCELED, intent);
                    finish();
                    break;
                // Sent when the comparison request in getResult throws.
                case Appc.REQUEST_FAIL:
                    Intent intent1 = getIntent();
                    intent1.putExtra("errorCode", Appc.NET_ERROR);
                    HttpUtils.closeDialog();
                    setResult(RESULT_CANCELED, intent1);
                    finish();
                    break;
                case Appc.REQUEST_SUCCESS:
                	// Closed before parsing, so every outcome of the comparison reply, including a
                	// parse failure, leaves no dialog showing.
                	HttpUtils.closeDialog();
                    try {
                        String result = (String) msg.obj;
                        JSONObject obj = new JSONObject(result);
                        String code = obj.getString("code");
                        String msgg = obj.getString("msg");
                        // Success sets RESULT_OK with no data intent; other codes give OUT_LIMIT
                        // or IMAGE_CONTRAST_ERROR by the same message test as the identity step.
                        if ("0000".equals(code)) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            Intent intent2 = getIntent();
                            if(!TextUtils.isEmpty(msgg) && msgg.contains("认证次数")){
                                intent2.putExtra("errorCode", Appc.OUT_LIMIT);
                                intent2.putExtra("errorMsg", msgg);
                            }else {
                                intent2.putExtra("errorCode", Appc.IMAGE_CONTRAST_ERROR);
                            }
                            setResult(RESULT_CANCELED, intent2);
                            finish();
                        }
                    } catch (JSONException e) {
                        Toast.makeText(SampleLivenessActivity.this, "数据解析异常", Toast.LENGTH_LONG).show();
                        Intent intentErr = getIntent();
                        intentErr.putExtra("errorCode", Appc.IMAGE_CONTRAST_ERROR);
                        setResult(RESULT_CANCELED, intentErr);
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The caller stores this extra under the key paramBean, as ChooseWay.ActivityCheck does.
        bean = (ParamBean) getIntent().getSerializableExtra("paramBean");

    }

    @Override
    public void onInitializeSucc() {
        // Initialization is successful, ready for liveness
        super.onInitializeSucc();
        super.startVerification(); // start liveness detection
    }

    @Override
    public void onInitializeFail(Throwable e) {
        // Failed to initialize, <code>e</code> be the exception
        super.onInitializeFail(e);
        // The activity stays open after the toast and no result is set.
        Toast.makeText(SampleLivenessActivity.this, "无法初始化活体检测", Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }


    @Override
    public void onLivenessSuccess(LivenessResult result) {
        super.onLivenessSuccess(result);
        // Keep the packaged detection data for the comparison request
        mPackageByteArray = result.packageData;
        // Requests start only when checkContent returns true; otherwise the activity stays open
        // with no result set.
        if (checkContent(bean)){
            idcard();
        }

    }

    @Override
    public void onLivenessFail(int failureCode, LivenessResult result) {
        super.onLivenessFail(failureCode, result);
        // A failed detection only shows a toast; no result is set and the activity is not
        // finished.
        Toast.makeText(SampleLivenessActivity.this, "活体检测失败", Toast.LENGTH_LONG).show();
    }

    /**
     * Posts the identity request to url1 on a new thread: source and loginKey always, plus
     * customerNo when it is non-empty, or else citizenId and name.
     */
    private void idcard() {
        HttpUtils.showDialog(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("source", bean.getSource());
                    if (TextUtils.isEmpty(bean.getCustomerNo())){
                        map.put("citizenId", bean.getCitizenId());
                        map.put("name", bean.getName());
                    }else {
                        map.put("customerNo", bean.getCustomerNo());
                    }
                    map.put("loginKey", bean.getLoginKey());
                    // The sign is computed from the map before it is added, so it covers every
                    // other field but not itself.
                    String sign = SignUtil.getSign(map);
                    map.put("sign", sign);
                    String result = HttpUtils.getJsonString(map, bean.getUrl1());
                    Log.e("face", "身份证请求下来的数据＝＝＝＝＝" + result);
                    // A non-empty body goes to the handler; a null body, which getJsonString
                    // returns for any non-200 reply, ends the activity with ID_VERIFICATION_ERROR
                    // from this worker thread.
                    if (!TextUtils.isEmpty(result)){
                        sendMsgToHandler(handler, Appc.REQUEST_SUCCESS_ID_CARD, result);
                    }else {
                        Intent intent = getIntent();
                        intent.putExtra("errorCode", Appc.ID_VERIFICATION_ERROR);
                        HttpUtils.closeDialog();
                        setResult(RESULT_CANCELED, intent);
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("face", "=====Exception====="+e);
                    // The exception rides in msg.obj, but the receiving case reads only the
                    // message code.
                    sendMsgToHandler(handler, Appc.REQUEST_FAIL_ID_CARD, e);
                }
            }
        }).start();
    }

    //请求比对服务器
    private void getResult() {
		// Builds the comparison form: the detection package, the stored image and faceCode from
		// the identity reply, fixed type and matching settings, and the caller's source and
		// loginKey.
		HttpUtils.showDialog(this);
        final Map<String, String> map = new HashMap<String, String>();
        // NO_WRAP keeps the Base64 text on one line without newline characters.
        map.put("query_image_package", Base64.encodeToString(mPackageByteArray, Base64.NO_WRAP));
        map.put("database_image_content", originImageContent);
        map.put("query_image_type", "301");
        map.put("database_image_type", "101");
        map.put("true_negative_rate", "99.9");
        map.put("query_image_detection_mode", "1");
        map.put("max_faces_allowed", "1");
        map.put("faceCode", faceCode);
        map.put("source", bean.getSource());
        map.put("loginKey", bean.getLoginKey());
        try {
            // Computed over all form fields before sign itself is added.
            String sign = SignUtil.getSign(map);
            map.put("sign", sign);
        }catch (Exception e){

        }
        // The request runs off the main thread, since Android rejects network access on it; the
        // map is final so this thread can read it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.e("face", "========url====" + bean.getUrl2());
                    // doPost2 returns null for a non-200 status and convertStreamToString passes
                    // null through, so the empty check below covers that case.
                    String result = HttpUtils.convertStreamToString(HttpUtils.doPost2(map, bean.getUrl2()));
                    Log.e("face", "===============" + result);
                    if (!TextUtils.isEmpty(result)) {
                        sendMsgToHandler(handler, Appc.REQUEST_SUCCESS, result);
                    } else {
                        Intent intent = getIntent();
                        intent.putExtra("errorCode", Appc.IMAGE_CONTRAST_ERROR);
                        HttpUtils.closeDialog();
                        setResult(RESULT_CANCELED, intent);
                        finish();
                    }
                    Log.e("face", result);
                } catch (Exception e) {
                    Log.e("face", "===============" + e.getMessage());
                    sendMsgToHandler(handler, Appc.REQUEST_FAIL, e);
                }
            }
        }).start();
    }

    /**
     * Posts a message with what and obj to handler; a null handler, as after onDestroy, drops the
     * message.
     */
    public static void sendMsgToHandler(Handler handler, int what, Object arg) {
        if (handler != null) {
            Message m = new Message();
            m.what = what;
            m.obj = arg;
            handler.sendMessage(m);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The worker threads read this field when they send, so replies arriving after destruction
        // are dropped by sendMsgToHandler.
        handler = null;
    }

    /**
     * Writes str in the platform default charset to filePath, creating parent folders and the file
     * when missing and replacing earlier content; errors are only printed.
     */
    public static void savefile(String str){
        try {
            File file = new File(filePath);
            if(!file.exists()){
                File dir = new File(file.getParent());
                dir.mkdirs();
                file.createNewFile();
            }
            FileOutputStream outStream = new FileOutputStream(file);
            try {
                outStream.write(str.getBytes());
            } finally {
                outStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the first line of the file decoded as GBK, or null when the path is not a regular
     * file, the file is empty, or reading fails.
     */
    public static String readTxtFile(String Path) {
        String result = null;
        try {
            File file = new File(Path);
            if (file.isFile() && file.exists()) {
                InputStreamReader isr = new InputStreamReader(new FileInputStream(
                        file), "GBK");
                BufferedReader br = new BufferedReader(isr);
                String mimeTypeLine = null;
                while ((mimeTypeLine = br.readLine()) != null) {
                    result = mimeTypeLine;
                    if (result != null){
                        isr.close();
                        return result;
                    }else {
                        break;
                    }
                }
                isr.close();
            } else {
                Log.e("face", "找不到指定的文件");
            }
        } catch (Exception e) {
            Log.e("face", "读取文件内容出错");
        }
        return result;
    }

    /**
     * Returns true at the first empty field among the six identity and key fields, after setting
     * it to ""; the url1 and url2 checks run only when all six are non-empty, and a missing url
     * shows a toast and returns false.
     */
    private boolean checkContent(ParamBean bean){

        if (TextUtils.isEmpty(bean.getCustomerNo())){
            bean.setCustomerNo("");
            return true;
        }
        if (TextUtils.isEmpty(bean.getCitizenId())){
            bean.setCitizenId("");
            return true;
        }
        if (TextUtils.isEmpty(bean.getLoginKey())){
            bean.setLoginKey("");
            return true;
        }
        if (TextUtils.isEmpty(bean.getName())){
            bean.setName("");
            return true;
        }
        if (TextUtils.isEmpty(bean.getSign())){
            bean.setSign("");
            return true;
        }
        if (TextUtils.isEmpty(bean.getSource())){
            bean.setSource("");
            return true;
        }


        if (TextUtils.isEmpty(bean.getUrl1())){
            Toast.makeText(SampleLivenessActivity.this, "url1 is null", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(bean.getUrl2())){
            Toast.makeText(SampleLivenessActivity.this, "url2 is null", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }
}
