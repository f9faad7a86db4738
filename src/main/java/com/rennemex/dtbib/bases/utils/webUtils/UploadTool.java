/*
 * Builds and sends a single multipart/form-data POST with Apache HttpClient, carrying string
 * fields, files and a LOGINKEY cookie. The constructor sets the timeouts, user agent, HTTP/1.1 and
 * a scheme registry for http and https. putParams and putFormFiles fill in what post() turns into
 * the request entity, and post() returns the status code and body text as a ResponseBody. post()
 * shuts the connection manager down in its finally block, so each instance serves one request and
 * both setters must run before it.
 */
package com.rennemex.dtbib.bases.utils.webUtils;

import com.rennemex.dtbib.bases.utils.log.LogUtil;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.Charset;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

/**
 * 文件上传工具
 *
 */
public class UploadTool {

	public static final int SEND_DATA_ERROR = -100;

	/**
	 * Milliseconds, so 60 seconds, used for both the connect timeout and the socket read timeout.
	 */
	private static final int TIME_OUT = 60000;

	private Map<String, String> params = null;

	private List<FormFile> formFieldList = null;

	private HttpClient httpClient = null;

	private HttpPost post = null;

	/**
	 *
	 * @param url 请求的地址
	 * @param ua 客户端UA
	 * @param loginKey 登录密钥
	 */
	public UploadTool(String url, String ua, String loginKey) {
		// Empty defaults let post() run even when neither put method is called.
		params = new HashMap<String, String>();
		formFieldList = new ArrayList<FormFile>();

		post = new HttpPost(url);

		HttpParams httpParams = new BasicHttpParams();

		// 设置连接超时和 Socket 超时
		HttpConnectionParams.setConnectionTimeout(httpParams, TIME_OUT);
		HttpConnectionParams.setSoTimeout(httpParams, TIME_OUT);

		// 设置 重定向
		HttpClientParams.setRedirecting(httpParams, true);

		// 设置 user agent
		HttpProtocolParams.setUserAgent(httpParams, ua);

		// 设置 HTTP 协议版本
		httpParams.setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);

		post.setParams(httpParams);

		// The login key travels only as a cookie named LOGINKEY on this one request.
		post.setHeader("Cookie", "LOGINKEY=" + loginKey);

		// If any step in this block throws, the exception is only logged and httpClient stays
		// null.
		try {
			KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
			// load(null, null) yields an empty key store. SSLSocketFactoryEx builds its sockets
			// from its own context, which uses the system's default trust managers.
			trustStore.load(null, null);

			SSLSocketFactory sf = new SSLSocketFactoryEx(trustStore);
			// Host names are checked with HttpClient's browser-compatible rules, which let a
			// wildcard certificate match sub-domains at any depth.
			sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

			SchemeRegistry registry = new SchemeRegistry();
			registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			registry.register(new Scheme("https", sf, 443));

			// The pooling manager is shared by the client and is what endSend() shuts down.
			ClientConnectionManager ccm = new ThreadSafeClientConnManager(httpParams, registry);
			httpClient = new DefaultHttpClient(ccm, httpParams);
		} catch (Exception e) {
            LogUtil.e("fk","exception");
		}
	}

	/**
	 * 增加参数
	 */
	public void putParams(Map<String, String> params) {
		// Replaces any earlier map instead of merging with it, and keeps the caller's map itself.
		// A null map means no string parts are sent.
		this.params = params;
	}

	/**
	 * 增加待上传文件
	 */
	public void putFormFiles(Map<String, String> files) {

		// A null map removes all file parts. Otherwise the list is cleared first, so each call
		// replaces the files from an earlier call. Each entry maps a form field name to a local
		// path.
		if (files == null)
			formFieldList = null;
		else {
			if (formFieldList == null)
				formFieldList = new ArrayList<UploadTool.FormFile>();
			else
				formFieldList.clear();

			for (String parameterName : files.keySet()) {
				String path = files.get(parameterName);

				File file = new File(path);

				if (file != null) {
					// The part is named after the map key and the file's own name. Its content
					// type stays at the FormFile default whatever the file really is.
					FormFile ff = new FormFile(file.getName(), file, parameterName);
					formFieldList.add(ff);
				}
			}
		}
	}

	/**
	 * 开始上传数据
	 */
	@SuppressWarnings("deprecation")
	public ResponseBody post() {
		try {
			// Browser-compatible mode with UTF-8 lets non-ASCII field values and file names go
			// through. The null boundary leaves the library to generate one.
			MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE, null, Charset.forName("UTF-8"));

			if (params != null)
				for (String key : params.keySet())
					entity.addPart(key, new StringBody(params.get(key), Charset.forName("UTF-8")));

			if (formFieldList != null) 
				for (FormFile file : formFieldList) {
					FileBody fileBody = new FileBody(file.file, file.contentType);
					entity.addPart(file.parameterName, fileBody);
				}

			post.setEntity(entity);

			// Redirects are followed as set in the constructor. Any final status, including errors
			// such as 500, is returned with its body rather than thrown.
			HttpResponse resp = httpClient.execute(post);

			return new ResponseBody(resp.getStatusLine().getStatusCode(), EntityUtils.toString(resp.getEntity()));
		} catch (IOException e) {
			// Every IOException, whether a 60-second timeout or a refused connection, collapses
			// into the same 504 response, so callers cannot tell these causes apart.
			return new ResponseBody(HttpStatus.SC_GATEWAY_TIMEOUT, "request-time-out");
		}
		finally {
			// finally runs after the body string has been read, so shutting the manager down here
			// does not cut off the response.
			endSend();
		}
	}

	/**
	 * 结束上传，释放资源
	 */
	public void endSend() {
		if (httpClient != null)
			httpClient.getConnectionManager().shutdown();
	}

	/**
	 * TLS socket factory whose two overridden createSocket methods delegate to an SSLContext that
	 * is initialised with the platform's default trust managers.
	 */
	static class SSLSocketFactoryEx extends SSLSocketFactory {
         
        SSLContext sslContext = SSLContext.getInstance("TLS");
 
        public SSLSocketFactoryEx(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
            super(truststore);
 
            // 使用系统默认的证书校验
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
 
            // Null key managers mean no client certificate is offered. A null SecureRandom selects
            // the default source.
            sslContext.init(null, tmf.getTrustManagers(), null);
        }
 
        @Override
        public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        	// Layers TLS over an already connected socket, for example one opened through a proxy.
        	return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        }
 
        @Override 
        public Socket createSocket() throws IOException {
        	return sslContext.getSocketFactory().createSocket();
        }

		public Socket createSocket(String host, int port) throws IOException {
			return null;
		}

		public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
			return null;
		}

		public Socket createSocket(InetAddress host, int port) throws IOException {
			return null;
		}

		public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
			return null;
		}

		public String[] getDefaultCipherSuites() {
			return null;
		}

		public String[] getSupportedCipherSuites() {
			return null;
		}
    }

	public class FormFile {
		public String parameterName = "file";

		public String fileName;

		public File file;

		/**
		 * Nothing in the shown code changes this field, so every uploaded file is labelled
		 * image/jpeg.
		 */
		public String contentType = "image/jpeg";

		public FormFile(String fileName, File file, String parameterName) {
			this.fileName = fileName;
			this.parameterName = parameterName;
			this.file = file;
		}
	}

	public class ResponseBody implements Serializable {

		private static final long serialVersionUID = 4587967945345898967L;

		/**
		 * Starts at 200, so the no-argument constructor describes a success with no body.
		 */
		public int responseCode = HttpStatus.SC_OK;

		public String responseMsg = null;

		/**
		 * Only the array constructor sets this. post() never uses that constructor, so the field
		 * is null on every result it returns.
		 */
		public String[] sendFailedFileNames = null;

		public ResponseBody() {	}

		public ResponseBody(int responseCode, String responseMsg) {
			this.responseCode = responseCode;
			this.responseMsg = responseMsg;
		}

		public ResponseBody(int responseCode, String[] sendFailedFileNames) {
			this.responseCode = responseCode;
			this.sendFailedFileNames = sendFailedFileNames;
		}

		@Override
		public String toString() {
			return "ResponseBody [responseCode=" + responseCode + ", responseMsg=" + responseMsg + ", sendFailedFileNames=" + Arrays.toString(sendFailedFileNames) + "]";
		}

	}

}
