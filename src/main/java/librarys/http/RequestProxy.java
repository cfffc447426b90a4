/*
 * Each execute call sends the request most recently given to setRequestBean, so setRequestBean
 * must come first. execute snapshots that request, so a later setRequestBean does not alter a call
 * that is in flight. The worker thread's outcome reaches the listener as one Runnable posted to
 * the main looper, and post builds the reply object from the request's response class.
 */
package librarys.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.talnora.core.tools.EfunResourceUtil;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

import librarys.http.request.BaseRequest;
import librarys.http.response.BaseResponse;

/**
 * Sends a request to the platform server (the URL setting epd_url_platform plus the request's
 * method) on a worker thread: its fields are POSTed form-encoded and the JSON reply is read into
 * the request's response class. The listener is called back on the main thread.
 */
public class RequestProxy {

    /**
     * Used in milliseconds for both the connect timeout and the read timeout, so each may wait 15
     * seconds, and a read timeout applies to each read separately.
     */
    private static final int TIMEOUT = 15000;

    private final Context context;
    private BaseRequest request;

    public RequestProxy(Context context) {
        // Keeps the application context, so a proxy that lives longer than an activity does not
        // hold on to that activity.
        this.context = context.getApplicationContext();
    }

    public void setRequestBean(BaseRequest request) {
        this.request = request;
    }

    public void execute(final OnRequestListener listener) {
        // Snapshot of the current request for the worker thread and the callbacks.
        final BaseRequest request = this.request;
        final String url = EfunResourceUtil.findStringByName(context, "epd_url_platform") + request.getMethod();
        // Created on the calling thread but bound to the main looper, so execute may be called
        // from any thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Exactly one of the three callbacks is chosen below and posted once.
                Runnable result;
                try {
                    final BaseResponse<?> response = post(url, request);
                    result = new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(request.getReqType(), response);
                        }
                    };
                } catch (SocketTimeoutException e) {
                    // Only a connect or read timeout reaches this catch, and it must stay before
                    // catch (Exception): placed after it, the code would not compile.
                    result = new Runnable() {
                        @Override
                        public void run() {
                            listener.onTimeout(request.getReqType(), request);
                        }
                    };
                } catch (Exception e) {
                    // Every other failure lands here: a non-200 status, an I/O error, a body that
                    // is not a JSON object, or a response class that cannot be instantiated.
                    result = new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailure(request.getReqType(), request);
                        }
                    };
                }
                // The listener runs on the main thread, and only after post's finally block has
                // disconnected.
                handler.post(result);
            }
        }).start();
    }

    private static BaseResponse<?> post(String url, BaseRequest request) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            // Sent as UTF-8 bytes, which matches the UTF-8 percent-encoding that toForm applies.
            out.write(request.toForm().getBytes("UTF-8"));
            out.close();
            // Any status other than 200, even another 2xx such as 201, counts as a failure, and
            // the body is not read.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads up to 4096 bytes at a time until end of stream, so a 10,000-byte body needs at
            // least three reads.
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            // newInstance needs an accessible no-argument constructor on the response class;
            // without one it throws, and the caller receives onFailure.
            BaseResponse<?> response = request.getResponseClass().newInstance();
            // The body must be a JSON object: a JSON array or plain text makes JSONObject throw,
            // which leads to onFailure.
            response.parse(new JSONObject(body.toString("UTF-8")));
            return response;
        } finally {
            // Runs on success and on every exception thrown after the connection was opened.
            connection.disconnect();
        }
    }
}
