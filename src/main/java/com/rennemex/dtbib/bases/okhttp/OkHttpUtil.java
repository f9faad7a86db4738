/*
 * Wraps one shared OkHttpClient to send form POST, query GET, multipart upload and download
 * requests, built by reading a request object's non-null fields through reflection. sendRequest
 * checks the network, shows a loading dialog unless it is hidden, then dispatches by type.
 * requestContent enqueues the call, sorts failures into messages on OkHttp's worker thread, reads
 * the body there, then posts to a main-thread Handler to dismiss the dialog and call the callback.
 * The callback's generic type argument decides whether the body becomes a BaseResponseModel
 * subclass or stays a string. The one-argument get and downloadFile show no dialog and call back
 * on the worker thread.
 */
package com.rennemex.dtbib.bases.okhttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.models.RequestModel;
import com.rennemex.dtbib.bases.network.respmodel.BaseResponseModel;
import com.rennemex.dtbib.bases.okhttp.callback.RequestCallback;
import com.rennemex.dtbib.bases.okhttp.ssl.SslParamsFactory;
import com.rennemex.dtbib.bases.ui.dialog.LoadingDialogManager;
import com.rennemex.dtbib.bases.utils.RequestHooker;
import com.rennemex.dtbib.bases.utils.dev.DevHelper;
import com.rennemex.dtbib.bases.utils.log.LogUtil;
import com.rennemex.dtbib.bases.utils.network.ModelParser;
import com.rennemex.dtbib.bases.utils.network.NetworkUtil;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * @description: 封装网络请求,响应结果转json对象
 */
public class OkHttpUtil {
    /**
     * volatile makes the double-checked locking in getInstance sound, so a thread that sees a
     * non-null reference also sees a fully constructed object.
     */
    private static volatile OkHttpUtil okHttpUtil;
    /**
     * Declared before okHttpClient on purpose: field initializers run in declaration order, and
     * the client builder reads this object's socket factory and trust manager.
     */
    private SslParamsFactory.SslParams sslParams = SslParamsFactory.create(null, null, null);
    /**
     * A 3-second connect timeout; read and write timeouts stay at OkHttp's defaults. The hostname
     * verifier only logs the negotiated TLS protocol and returns whatever the platform's default
     * verifier decides.
     */
    public final OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
            .connectTimeout(3, TimeUnit.SECONDS)
            .sslSocketFactory(sslParams.sslSocketFactory, sslParams.trustManager)
            .hostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    LogUtil.e("fk", " hostnameVerifier " + session.getProtocol());
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                }
            })
            .build();
    /**
     * One manager serves every request. Each completion path in requestContent dismisses it on the
     * main thread.
     */
    private LoadingDialogManager dlgManager = new LoadingDialogManager();
    private Context context;
    //是否隐藏加载对话框
    private boolean isHideRequestDialog;
    /**
     * Bound to the main looper, so Runnables posted from OkHttp worker threads run on the UI
     * thread, where dialogs and views may be touched.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Values for sendRequest's requestType. The switch compares them exactly, so "post" or any
     * other string sends nothing, and a null type throws NullPointerException.
     */
    public final static String HTTP_REQUEST_POST = "Post";
    public final static String HTTP_REQUEST_GET = "Get";
    public final static String HTTP_REQUEST_UPLOADFILE = "uploadfile";
    public final static String HTTP_REQUEST_DOWNLOADFILE = "downloadfile";

    private OkHttpUtil() {
    }

    /**
     * Creates one shared instance on first use. The dialog manager and the hide flag are
     * therefore shared by every caller.
     */
    public static OkHttpUtil getInstance() {
        // The first check skips locking once the instance exists. The second check, made inside
        // the lock, stops two threads that both saw null from creating two instances.
        if (okHttpUtil == null) {
            synchronized (OkHttpUtil.class) {
                if (okHttpUtil == null) {
                    okHttpUtil = new OkHttpUtil();
                }
            }
        }
        return okHttpUtil;
    }

    /**
     * Only files[0] is used, and only for uploads. For example,
     * sendRequest(HTTP_REQUEST_UPLOADFILE, ctx, req, url, cb) with no map shows the dialog but
     * sends nothing.
     */
    public void sendRequest(String requestType, Context context, Object request, String url, RequestCallback requestCallback, Map<String, String>... files) throws Exception {
        // With no usable network a toast is shown and the method returns before any dialog or
        // request. The callback gets neither success nor fail.
        if ("unknown".equals(NetworkUtil.getNetWorkType(context))) {
            Toast.makeText(context, "网络异常，请检查网络", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog is shown before dispatch so that the dismiss posted by the completion path
        // has something to close.
        if (!isHideRequestDialog) {
            dlgManager.show(context, 0);
        }
        switch (requestType) {
            case HTTP_REQUEST_POST:
                RequestHooker.requestHook(RequestHooker.RequestType.POST, url, request);
                post(context, request, url, requestCallback, requestType);
                break;
            case HTTP_REQUEST_GET:
                RequestHooker.requestHook(RequestHooker.RequestType.GET, url, request);
                get(request, url, requestCallback);
                break;
            case HTTP_REQUEST_DOWNLOADFILE:
                RequestHooker.requestHook(RequestHooker.RequestType.DOWNLOAD, url, request);
                // A download is sent as a form POST like HTTP_REQUEST_POST. Only the requestType
                // passed through makes onResponse hand back a byte stream instead of parsed text.
                post(context, request, url, requestCallback, requestType);
                break;
            case HTTP_REQUEST_UPLOADFILE:
                // Uploads call no RequestHooker hook, unlike the other three branches.
                if (files != null && files.length > 0) {
                    sendRequestPostFile(request, url, files[0], requestCallback);
                }
                break;
        }
    }

    //POST请求,请求参数从对象中获取,使用formbody方式
    public void post(Context context, final Object request, String url, RequestCallback responseCallback, final String requestType) throws Exception {
        this.context = context;
        LogUtil.e("Okhttp", "request data " + " " + url + "  " + ModelParser.toJson(request));
        // Only this POST path adds the loginKey and User-Agent headers. The query GET and the
        // multipart upload send neither.
        final Request request2 = new Request.Builder().addHeader("loginKey", APLike.getLoginKey()).addHeader("User-Agent", "com.rennemex.dtbib")
                .url(url).post(setFormBody(request)).build();
        requestContent(request2, responseCallback, requestType);
    }

    //POST和GET的内容请求
    private void requestContent(final Request request2, final RequestCallback responseCallback, final String requestType) throws Exception {
        // enqueue returns at once and runs the callbacks below on OkHttp's dispatcher threads.
        // That is why every UI-facing step is posted to the main-thread handler.
        okHttpClient.newCall(request2)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(final Call call, IOException e) {
                        String message = null;
                        try {
                            // Order matters: ConnectException is a subclass of SocketException, so
                            // it must be tested first or it would get the SocketException message.
                            if (e instanceof SocketTimeoutException) {
                                message = "SocketTimeoutException 连接超时异常";
                            } else if (e instanceof ConnectException) {
                                message = "ConnectException 连接异常";
                            } else if (e instanceof SocketException) {
                                message = "SocketException  连接超时异常";
                            } else if (e instanceof UnknownServiceException) {
                                message = "UnknownServiceException 异常";
                            } else if (e instanceof UnknownHostException) {
                                message = "UnknownHostException 异常";
                            } else if (e instanceof ProtocolException) {
                                message = "ProtocolException 异常";
                            } else {
                                message = "网络异常,没有捕捉到异常信息";
                            }
                        } catch (Exception e2) {
                            message = "网络异常,Exception " + e.getMessage();
                        } finally {
                            // failMsg is a final copy because message is reassigned above, and the
                            // anonymous Runnable can capture only effectively final locals.
                            LogUtil.e("Okhttp", "请求失败------>" + e.getMessage());
                            final String failMsg = message;
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    //关闭加载对话框
                                    dlgManager.dismiss();
                                    //返回失败包调用失败方法回收至界面层
                                    if (responseCallback != null) {
                                        responseCallback.fail(call.request(), failMsg);
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onResponse(final Call call, final Response response) throws IOException {
                        //请求成功时,把结果回调给成功方法
                        if (response.isSuccessful()) {
                            switch (requestType) {
                                case HTTP_REQUEST_DOWNLOADFILE:
                                    // The stream is handed over unread, and the response stays
                                    // open until it is drained and closed, for example by
                                    // generateFile.
                                    final InputStream inputStream = response.body().byteStream();
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            //关闭加载对话框
                                            dlgManager.dismiss();
                                            if (responseCallback != null) {
                                                responseCallback.success(call.request(), inputStream);
                                            } else {
                                                LogUtil.e("Okhttp", "请求成功,但是response.body().byteStream()返回的是空字符串");
                                            }
                                        }
                                    });

                                    break;
                                default:

                                    try {
                                        //获取返回的json数据并转成对应的model
                                        final String body = response.body().string();
                                        LogUtil.e("Okhttp", "response data  " + call.request().url() + "  " + body);
                                        //网络请求日志分析
                                        RequestHooker.responseHook("请求地址是:" + call.request().url() + " 结果:" + body);
                                        //获取返回数据的Type类型,用来反射生成对应的java对象
                                        final Type responseType = getType(responseCallback);
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    //关闭加载对话框
                                                    dlgManager.dismiss();
                                                    // An empty body lands in the else branch and is
                                                    // reported through fail as "返回数据异常02", not as
                                                    // success.
                                                    if (responseCallback != null && !TextUtils.isEmpty(body)) {
                                                        String typeString = responseType.toString();
                                                        // For a plain class, Type.toString gives "class
                                                        // com.a.LoginModel", and cutting after the first
                                                        // space leaves "com.a.LoginModel" for Class.forName.
                                                        // A parameterized type such as
                                                        // "java.util.List<com.a.Item>" has no space, so the
                                                        // whole string is kept, Class.forName throws, and
                                                        // the catch reports fail.
                                                        typeString = typeString.substring(typeString.indexOf(" ") + 1);
                                                        // Only subclasses of BaseResponseModel are parsed
                                                        // with ModelParser.toModel. A callback typed as
                                                        // String, or as any other class, receives the raw
                                                        // body text.
                                                        if (BaseResponseModel.class.isAssignableFrom(Class.forName(typeString))) {
                                                            //返回成功包调用成功方法回收至界面层
                                                            responseCallback.success(call.request(), ModelParser.toModel(body, responseType));
                                                        } else {
                                                            //如果返回的是个字符串,直接返回
                                                            responseCallback.success(call.request(), body);
                                                        }
                                                    } else {
                                                        LogUtil.e("Okhttp", "请求成功,但是response.body().byteStream()返回的是空字符串");
                                                        responseCallback.fail(call.request(), "返回数据异常02");
                                                    }
                                                } catch (Exception e) {
                                                    // Parse and callback exceptions end here. They are
                                                    // logged, the dialog is closed and the callback
                                                    // is told.
                                                    LogUtil.e("Okhttp", e.getMessage() + "  " + call.request().url());
                                                    //关闭加载对话框
                                                    dlgManager.dismiss();
                                                    if (responseCallback != null) {
                                                        responseCallback.fail(call.request(), "返回数据异常");
                                                    }
                                                }
                                            }
                                        });
                                    } catch (Exception e) {
                                        LogUtil.e("Okhttp", "请求成功,Exception--------->" + e.getMessage());
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                //关闭加载对话框
                                                dlgManager.dismiss();
                                                if (responseCallback != null) {
                                                    responseCallback.fail(call.request(), "返回数据异常");
                                                }
                                            }
                                        });
                                    }
                                    break;
                            }
                        } else {
                            // The status code is copied and the response closed on the worker
                            // thread, so only an int crosses to the main thread. A 404 reaches the
                            // callback as "请求失败,响应码 404".
                            final int code = response.code();
                            response.close();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    //关闭加载对话框
                                    dlgManager.dismiss();
                                    if (responseCallback != null) {
                                        responseCallback.fail(call.request(), "请求失败,响应码 " + code);
                                    }
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 获取请求表单参数,请求对象中非空字段以字符串形式提交
     *
     * @param requestData 请求参数对象
     */
    private FormBody setFormBody(final Object requestData) throws Exception {
        FormBody.Builder builder = new FormBody.Builder();// 创建表单请求体
        // getDeclaredFields returns only this class's own fields, static ones included, and none
        // from its superclasses. Reflection gives no guaranteed order, so the parameter order may
        // vary.
        Field[] fields = requestData.getClass().getDeclaredFields();
        Field field = null;
        Object fieldValue = null;
        for (int index = 0; index < fields.length; index++) {
            field = fields[index];
            // Needed to read private fields. Otherwise field.get throws IllegalAccessException.
            field.setAccessible(true);
            fieldValue = field.get(requestData);
            if (null == fieldValue) {
                continue;
            }
            // A field whose Optional annotation names a parameter (AgreementPicModel.path as "url") is sent under that name.
            RequestModel.Optional optional = field.getAnnotation(RequestModel.Optional.class);
            // Values are sent as String.valueOf text. For example, an Integer field page holding 2
            // becomes page=2, and a Boolean holding true becomes "true".
            builder.add(optional != null && !optional.paramName().isEmpty() ? optional.paramName() : field.getName(), String.valueOf(fieldValue));
        }
        FormBody formbody = builder.build();
        return formbody;
    }

    public Type getType(RequestCallback responseCallback) {
        // This works only when the callback's direct superclass is parameterized, as with new
        // RequestCallback<LoginModel>(){}, which yields LoginModel. A lambda or a raw subclass
        // makes the cast throw ClassCastException. Index 0 takes the first type argument.
        ParameterizedType parameterizedType = (ParameterizedType) responseCallback.getClass().getGenericSuperclass();
        Type responseType = parameterizedType.getActualTypeArguments()[0];
        return responseType;
    }

    public void get(Object request, String url, final RequestCallback responseCallback) throws Exception {
        // No dialog is shown here and no headers are added. sendRequest shows the dialog before
        // calling this.
        LogUtil.e("Okhttp", "request data " + " " + url + "  " + ModelParser.toJson(request));
        // HttpUrl.parse returns null for a malformed URL, so setGetParameter then fails with
        // NullPointerException before anything is enqueued.
        HttpUrl httpUrl = setGetParameter(request, url);
        Request getRequest = new Request.Builder().url(httpUrl.toString()).build();
        requestContent(getRequest, responseCallback, HTTP_REQUEST_GET);
    }

    /**
     * 简单的GET请求,回调在OkHttp的工作线程中执行
     */
    public void get(String url, final RequestCallback responseCallback) {
        // responseCallback is not null-checked, so it must be supplied. success receives the body
        // text whatever the status code, because isSuccessful is not consulted.
        Request request = new Request.Builder().url(url)
                .build();
        RequestHooker.requestHook(RequestHooker.RequestType.GET, url);
        okHttpClient.newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        responseCallback.fail(call.request(), e.toString());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        final String responseData = response.body().string();
                        RequestHooker.responseHook(responseData);
                        responseCallback.success(call.request(), responseData);
                    }
                });
    }

    private HttpUrl setGetParameter(final Object requestData, String url) throws IllegalAccessException {
        HttpUrl.Builder httpBuilder = HttpUrl.parse(url).newBuilder();
        Field[] fields = requestData.getClass().getDeclaredFields();
        Field field = null;
        Object fieldValue = null;
        for (int index = 0; index < fields.length; index++) {
            field = fields[index];
            field.setAccessible(true);
            fieldValue = field.get(requestData);
            if (fieldValue != null) {
                RequestModel.Optional optional = field.getAnnotation(RequestModel.Optional.class);
                httpBuilder.addQueryParameter(optional != null && !optional.paramName().isEmpty() ? optional.paramName() : field.getName(), String.valueOf(fieldValue));
            }
        }
        return httpBuilder.build();
    }

    /**
     * post上传文件,文件以image/jpeg媒体类型提交
     */
    public void sendRequestPostFile(Object request, String url, Map<String, String> files, final RequestCallback responseCallback) throws Exception {
        LogUtil.e("Okhttp", "request data " + " " + url + "  " + ModelParser.toJson(request));
        // Each map entry becomes a part named by its key. The file name comes from the path's last
        // segment, and every file is labelled image/jpeg whatever its real type.
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        if (files != null && files.size() > 0) {
            for (String key : files.keySet()) {
                String filePath = files.get(key);
                File file = new File(filePath);
                RequestBody requestBody;
                if (file != null) {
                    requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
                    multipartBodyBuilder.addFormDataPart(key, file.getName(), requestBody);
                }
            }
        }
        Field[] fields = request.getClass().getDeclaredFields();
        Field field = null;
        Object fieldValue = null;
        for (int index = 0; index < fields.length; index++) {
            field = fields[index];
            field.setAccessible(true);
            fieldValue = field.get(request);
            if (null == fieldValue) {
                continue;
            }
            // Unlike the form and query builders, this uses the raw field name and ignores any
            // RequestModel.Optional renaming.
            multipartBodyBuilder.addFormDataPart(field.getName(), String.valueOf(fieldValue));
        }
        final Request requestBuilder = new Request.Builder()
                .url(url).post(multipartBodyBuilder.build()).build();
        // An empty requestType takes onResponse's default branch, so the reply is parsed exactly
        // like a POST or GET response.
        requestContent(requestBuilder, responseCallback, "");

    }

    //下载文件
    public void downloadFile(String url, final RequestCallback<InputStream> responseCallback) {
        // The request is hooked as GET and sent as a plain GET. The callbacks run on the worker
        // thread, with no dialog.
        RequestHooker.requestHook(RequestHooker.RequestType.GET, url);
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (responseCallback != null) {
                            responseCallback.fail(call.request(), "下载失败，请重试");
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Non-2xx responses are closed and reported as a failure.
                        if (response.isSuccessful()) {
                            // The body is not closed here. The receiver must drain and close the
                            // stream, or the connection stays held.
                            final InputStream responseData = response.body().byteStream();
                            responseCallback.success(call.request(), responseData);
                        } else {
                            response.close();
                            if (responseCallback != null) {
                                responseCallback.fail(call.request(), "下载失败，请重试");
                            }
                        }
                    }
                });
    }

    //生成文件
    public void generateFile(File file, InputStream inputStream) throws IOException {
        // Missing parent directories and the file are created first. An existing file is truncated
        // by FileOutputStream, not appended to.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            file.createNewFile();
        }
        OutputStream outputStream = new FileOutputStream(file);
        try {
            int Length = -1;
            byte[] buffer = new byte[1024];
            // read returns -1 at end of stream, and only Length bytes are written because the last
            // chunk may be short. A 2500-byte body is copied as 1024, 1024 and 452.
            while ((Length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, Length);
            }
        } finally {
            // Both streams are passed to DevHelper.close inside finally, so this runs even when a
            // read or write throws.
            DevHelper.close(new Closeable[]{inputStream, outputStream});
        }
    }

    /**
     * 设置隐藏请求的等待对话框
     */
    public void setHideRequestDialog(boolean hide) {
        // The flag lives on the singleton. Setting it to true hides the dialog for every later
        // sendRequest, from any caller, until it is set back to false.
        this.isHideRequestDialog = hide;
    }
}
