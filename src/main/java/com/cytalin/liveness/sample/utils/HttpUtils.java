/*
 * Supplies the network and wait-dialog helpers for the liveness flow. doPost2 sends a map as a
 * UTF-8 form POST with a new client for each call and returns the body as an in-memory stream for
 * a 200 reply, or null otherwise; convertStreamToString turns that stream into text. The wait
 * dialog is one static instance shared across activities: showDialog posts its creation to the UI
 * thread, and closeDialog raises a counter so that a show queued before a close is skipped.
 */
package com.cytalin.liveness.sample.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class HttpUtils {



	public static String getJsonString(Map<String, String> map, String loadUrl) throws Exception {
		// Gives null whenever doPost2 gives null, that is for a non-200 reply or a 200 reply
		// without a body.
		return convertStreamToString(doPost2(map, loadUrl));
	}
	/**
	 * Each map entry becomes one form field in the map's iteration order; a null map sends an
	 * empty form.
	 */
	public static InputStream doPost2(Map<String, String> map, String loadUrl) throws Exception {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
        if(map != null) {
           for (String key : map.keySet()) {
        	   params.add(new BasicNameValuePair(key, map.get(key)));
        	   Log.i("face:", key);
           }
        }
        InputStream instream = null;
        // The connect timeout and the read timeout are both 20000 ms, that is 20 seconds.
        int timeoutConnection = 20000;
        int timeoutSocket = 20000;
        SSLSocketFactory sf;
        HttpEntity entity;
        
        try {
        	// An empty key store is loaded and passed to the factory; the TLS context inside
        	// SSLSocketFactoryEx uses the platform default trust managers.
        	KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            trustStore.load(null, null);
            sf = new SSLSocketFactoryEx(trustStore);
            sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
        	entity = new UrlEncodedFormEntity(params, HTTP.UTF_8);
        } catch (UnsupportedEncodingException e) {
        	// Every Java platform must support UTF-8, so this branch is not expected to run.
        	throw new AssertionError(e);
        }
        HttpPost httpPost = new HttpPost(loadUrl);
        // The form entity supplies the application/x-www-form-urlencoded content type with its
        // charset.
        httpPost.addHeader(entity.getContentType());
        httpPost.setEntity(entity);
        HttpParams httpParams = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, timeoutConnection);
        HttpConnectionParams.setSoTimeout(httpParams, timeoutSocket);
        HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(httpParams, HTTP.UTF_8);
        SchemeRegistry schemeRegistry = new SchemeRegistry();
        // http on port 80 uses plain sockets, and https on port 443 uses the factory built above.
        schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        schemeRegistry.register(new Scheme("https", sf, 443));
        // A new connection manager for each call; its shutdown in the finally block closes the
        // connection after the request.
        ClientConnectionManager mgr = new ThreadSafeClientConnManager(httpParams, schemeRegistry);
        HttpClient httpClient = new DefaultHttpClient(mgr, httpParams);
        try {
            HttpResponse response = httpClient.execute(httpPost);
            // Only status 200 yields a stream; a 500 reply, for example, leaves instream null. The
            // body is copied into memory first because the shutdown below closes the live
            // connection.
            if(200 == response.getStatusLine().getStatusCode()) {
            	entity = response.getEntity();
                if(entity != null) {
                    instream = new ByteArrayInputStream(EntityUtils.toByteArray(entity));
                }
            }
        } finally {
            mgr.shutdown();
        }
        return instream;
	}

	/**
	 * Builds TLS sockets from its own TLS context, which has default key and trust managers, and
	 * checks each host against the verifier set in doPost2.
	 */
	static class SSLSocketFactoryEx extends SSLSocketFactory {

	    SSLContext sslContext = SSLContext.getInstance("TLS");

	    public SSLSocketFactoryEx(KeyStore keyStore) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException
	    {
	        super(keyStore);

	        // use the system's default trust managers
	        sslContext.init(null, null, null);
	    }

	    @Override
	    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException
	    {
	        // Wraps an already connected socket in TLS; verify throws if the server certificate
	        // does not match host, so a mismatched socket is never returned.
	        SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
	        getHostnameVerifier().verify(host, sslSocket);
	        return sslSocket;
	    }

	    @Override
	    public Socket createSocket() throws IOException
	    {
	        return sslContext.getSocketFactory().createSocket();
	    }

		public String[] getDefaultCipherSuites() {
			return null;
		}

		public String[] getSupportedCipherSuites() {
			return null;
		}

		public Socket createSocket(String host, int port) throws IOException,
				UnknownHostException {
			return null;
		}

		public Socket createSocket(String host, int port, InetAddress localHost,
				int localPort) throws IOException, UnknownHostException {
			return null;
		}

		public Socket createSocket(InetAddress host, int port)
				throws IOException {
			return null;
		}

		public Socket createSocket(InetAddress address, int port,
				InetAddress localAddress, int localPort) throws IOException {
			return null;
		}
	}


	/**
	 * Reads the stream line by line in the platform default charset and ends each line with a
	 * newline, so "a\r\nb" becomes "a\nb\n"; null gives null, a read error returns the text read
	 * so far, and the stream is always closed.
	 */
	public static String convertStreamToString(InputStream is) {
		if(is == null) return null;
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            while((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
        } catch(IOException e) {
        	e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch(IOException e) {
            	e.printStackTrace();
            }
        }
        return sb.toString();
	}
	/**
	 * Both overloads post a Message to handler, one with an obj payload and one without; a null
	 * handler drops it.
	 */
	public static void sendMsgToHandler(Handler handler, int what) {
		if(handler != null) {
			Message m = new Message();
			m.what = what;
			handler.sendMessage(m);
		}
	}
	public static void sendMsgToHandler(Handler handler, int what, Object arg) {
		if(handler != null) {
			Message m = new Message();
			m.what = what;
			m.obj = arg;
			handler.sendMessage(m);
		}
	}
	/**
	 * One shared dialog and a count of closeDialog calls; volatile lets showDialog read the count
	 * on any thread, and the check, show and close steps run under the HttpUtils class lock.
	 */
	private static volatile ProgressDialog waitingDialog;
	private static volatile int closeCount;
	/**
	 * Always returns a new dialog and dismisses the previous one if it is showing.
	 */
	private static ProgressDialog getWaitingDialog(Activity act) {
		if(waitingDialog != null) {
			if(waitingDialog.isShowing()) waitingDialog.dismiss();
			// ProgressDialog.show 每次都生成对象
			waitingDialog = null;
		}
		waitingDialog = new ProgressDialog(act);
		waitingDialog.setMessage("请稍后");
		waitingDialog.setIndeterminate(false);
		// The back key can cancel the dialog, but touches outside it cannot.
		waitingDialog.setCancelable(true);
		waitingDialog.setCanceledOnTouchOutside(false);
		return waitingDialog;
	}
	/**
	 * Posts to the UI thread, so the dialog can appear after this returns; a closeDialog()
	 * issued in between keeps it from appearing.
	 */
	public static void showDialog(final Activity act) {
		// Snapshot of the close count; if it is 3 here and closeDialog runs before the posted
		// task, the task sees 4 and shows nothing.
		final int seq = closeCount;
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The static synchronized closeDialog holds the same monitor, so no close can run
				// between the count check and show.
				synchronized (HttpUtils.class) {
					if(seq != closeCount) return;
					waitingDialog = getWaitingDialog(act);
					waitingDialog.show();
				}
			}
		});
	}
	/**
	 * Like showDialog, but the back key cannot cancel the dialog either.
	 */
	public static void showDialogUnCancelable(final Activity act) {
		final int seq = closeCount;
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				synchronized (HttpUtils.class) {
					if(seq != closeCount) return;
					waitingDialog = getWaitingDialog(act);
					waitingDialog.setCancelable(false);
					waitingDialog.show();
				}
			}
		});
	}
	/**
	 * Cancels only the most recently created dialog, then clears the reference so a second call
	 * does nothing; a showDialog() still waiting for the UI thread will not show.
	 */
	public synchronized static void closeDialog() {
		// Raised even when no dialog exists, so shows queued before this call are dropped.
		closeCount++;
		if(waitingDialog != null) {
			if(waitingDialog.isShowing()) waitingDialog.cancel();
			waitingDialog = null;
		}
	}

}
