/*
 * Submits real-name data as a multipart form and looks up areas and bank info through a
 * RealNameService. realName turns a RealNameRequesBean into form parts by reflection over its
 * declared fields, adds the ID-card image as a file part, and passes the resulting list of parts
 * to the service.
 */
package com.rennemex.dtbib.network.repo;

import com.rennemex.dtbib.A;
import com.rennemex.dtbib.model.AreaMoudel;
import com.rennemex.dtbib.model.BankMoudel;
import com.rennemex.dtbib.network.RetrofitCreator;
import com.rennemex.dtbib.network.service.RealNameService;
import com.rennemex.dtbib.request.RealNameRequesBean;
import com.rennemex.dtbib.response.ResponseDataWrapper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class RealNameRepo {

    private RealNameService realNameService =
            RetrofitCreator.getDefaultRetrofitCreator().getService(RealNameService.class);

    public Observable<ResponseDataWrapper> realName(RealNameRequesBean realNameRequesBean) {
        A.i("--- " + realNameRequesBean.toString());
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // The bean's path must be non-null, because new File(null) throws NullPointerException
        // before any request is built.
        File file = new File(realNameRequesBean.getIdentityCardFile1());
        // OkHttp reads the file only when the body is written, so a missing or unreadable file
        // makes the request fail instead of this method.
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // every non-null field of the bean becomes a form part named after the field
        Field fields[] = realNameRequesBean.getClass().getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            // Allows private fields to be read. Only fields declared by the bean's own class are
            // covered, not inherited ones, and getDeclaredFields gives no fixed order.
            field.setAccessible(true);
            Object object = null;
            try {
                object = field.get(realNameRequesBean);

            } catch (IllegalAccessException e) {
                // If reading fails, object stays null, so that field is skipped and the upload
                // goes on.
                e.printStackTrace();
            }
            if (object != null) {
                A.i(field.getName() + "----" + object);
                builder.addFormDataPart(field.getName(), String.valueOf(object));
            }
        }
        // Added after the loop, so the file is always the last part.
        builder.addFormDataPart("identityCardFile1", file.getName(), fileBody);
        MultipartBody multipartBody = builder.build();
        // Only the list of parts leaves this method; the built body itself is not used further.
        List<MultipartBody.Part> parts = multipartBody.parts();
        return realNameService.realName(parts);
    }

    /**
     * 根据父级区域码获取城市编码
     */
    public Observable<ResponseDataWrapper<List<AreaMoudel>>> getArea(String parentCode) {
        // parentCode is forwarded unchanged to the service's getProviceOrCity.
        return realNameService.getProviceOrCity(parentCode);
    }

    public Observable<ResponseDataWrapper<BankMoudel>> getBankInfo(String cardNo) {
        return realNameService.getBankInfo(cardNo);
    }
}
