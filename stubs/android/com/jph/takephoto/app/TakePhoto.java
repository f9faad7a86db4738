// Stand-in for TakePhoto's com.jph.takephoto.app.TakePhoto (photo picking library, not served by
// a registry): takes a photo with the camera app or picks one from the gallery, then compresses it.
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TakePhotoOptions;

public interface TakePhoto {

    void onPickFromCapture(Uri outPutUri);

    void onPickFromGallery();

    void setTakePhotoOptions(TakePhotoOptions options);

    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    /** receives the outcome of each pick */
    interface TakeResultListener {
        void takeSuccess(com.jph.takephoto.model.TResult result);

        void takeFail(com.jph.takephoto.model.TResult result, String msg);

        void takeCancel();
    }
}
