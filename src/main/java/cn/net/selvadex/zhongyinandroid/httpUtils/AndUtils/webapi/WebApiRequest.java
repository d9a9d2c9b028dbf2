/*
 * Builds one API call as a map of named values and sends it. create seeds the map with the
 * client's device fields and a random request_uuid, put adds endpoint parameters, and execute
 * serializes the map to JSON, optionally encrypts it, encodes it and POSTs it as form field c. A
 * 200 reply is parsed with Gson into the given class, or else handed as raw text to the callback
 * on the UI thread and wrapped in a WebApiResponse.
 */
package cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.webapi;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Base64;

import cn.net.selvadex.zhongyinandroid.bean.IResponse;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.AES;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.UIThreadUtil;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class WebApiRequest {
    private final String url;
    /**
     * A later put with the same key replaces the earlier value, so endpoint parameters can
     * override the defaults create adds.
     */
    private final Map<String, Object> objects = Collections.synchronizedMap(new HashMap<>());
    private final UUID uuid;
    private WebApiClient client;
    /**
     * Set only inside execute, to the Base64 text of the last body sent; null before the first
     * execute.
     */
    private String b64encoded;
    private Class clazz;

    public String getB64encoded() {
        return b64encoded;
    }

    private WebApiRequest(String url, Class<? extends IResponse> clazz) {
        this.url = url;
        this.clazz = clazz;
        // Each request object gets its own random UUID, sent as request_uuid.
        uuid = UUID.randomUUID();
    }

    private WebApiRequest(String url) {
        this(url, null);
    }

    protected static WebApiRequest create(WebApiClient client, String endpoint) {
        String ep = new String(endpoint);
        // Example: "student/login" becomes "/student/login", while "/student/login" is left as is.
        if (!ep.startsWith("/")) {
            ep = "/" + ep;
        }
        WebApiRequest req = new WebApiRequest(WebApiClient.ADDRESS + ep);
        req.client = client;
        req.put("udid", client.getUdid());
        req.put("request_uuid", req.uuid.toString());
        req.put("os_type", client.getOsType());
        req.put("os_version", client.getOsVersion());
        req.put("app_version", client.getAppVersion());
        req.put("api_version", WebApiClient.API_VERSION);
        req.put("client_hardware", client.getClientHardware());
        // user_type is captured here, so a later setType on the client does not change this
        // request.
        req.put("user_type", client.getType().getType());
        return req;
    }

    public WebApiRequest put(String key, Serializable obj) {
        objects.put(key, obj);
        return this;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public IResponse execute(Class clazz, CallBack callBack) throws IOException, IllegalStateException, JSONException {
        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("Accept", "application/json");
        httpURLConnection.setRequestProperty("User-Agent", "android" + Build.BRAND + Build.DEVICE);
        // Only the connect timeout is set, at 3000 ms; reading the reply uses the connection's
        // default read timeout.
        httpURLConnection.setConnectTimeout(3000);
        httpURLConnection.setDoInput(true);
        httpURLConnection.setDoOutput(true);
        httpURLConnection.setUseCaches(false);

        for (Map.Entry<String, Object> entry : objects.entrySet()) {
        }

        // 参数转成 JSON，URL 编码后按需 AES 加密，再 Base64 并 URL 编码，作为表单字段 c 发送
        JSONObject obj = new JSONObject(objects);
        String strJson = obj.toString();
        // Example: {"uid":5} becomes %7B%22uid%22%3A5%7D before its UTF-8 bytes are taken.
        byte[] urlencoded = URLEncoder.encode(strJson, "UTF-8").getBytes(StandardCharsets.UTF_8);


        // A missing key skips encryption; an AES failure is rethrown as IllegalStateException so
        // the caller sees one failure type.
        if (client.getEncryptionKey() != null) {
            try {
                urlencoded = AES.encode(urlencoded, client.getEncryptionKey());
            } catch (Exception e) {
                e.printStackTrace();
                throw new IllegalStateException(e);
            }
        }


        // Base64.DEFAULT breaks lines every 76 characters and adds a trailing newline; the URL
        // encoding on the next line turns those, and the characters +, / and =, into safe form
        // text.
        b64encoded = new String(Base64.encode(urlencoded, Base64.DEFAULT));
        byte[] b64urlencoded = URLEncoder.encode(b64encoded, "UTF-8").getBytes();


        OutputStream outputStream = httpURLConnection.getOutputStream();
        // The whole payload travels as the single form field c, so the body reads c= followed by
        // the encoded text.
        outputStream.write("c=".getBytes());
        outputStream.write(b64urlencoded);
        outputStream.flush();
        outputStream.close();

        // Only HTTP 200 is parsed; any other status falls through to the exception carrying the
        // code and message.
        if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
            InputStream inputStream = httpURLConnection.getInputStream();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Copies the reply one byte at a time until read returns -1 at end of stream.
            while (true) {
                final int len = inputStream.read();
                if (len == -1) break;
                baos.write(len);
            }
            byte[] bResp = baos.toByteArray();
            final String resp = new String(bResp, StandardCharsets.UTF_8);
            // Parsing into a JSONObject first makes a reply that is not a JSON object throw
            // JSONException before either path runs.
            JSONObject jResp = new JSONObject(resp);
            String json = jResp.toString();
            IResponse response;


            if (clazz != null) {
                Gson gson = new Gson();
                response = (IResponse) gson.fromJson(json, clazz);
            } else {
                // The callback is posted to the UI thread while this thread goes on to return a
                // WebApiResponse, so success may run after execute has returned.
                UIThreadUtil.runUIThread(new Runnable() {
                    @Override
                    public void run() {
                        callBack.success(resp);
                    }
                });
                response = new WebApiResponse(jResp);
            }

            return response;
        }

        throw new IllegalStateException("Faild to perform the request. Code=" + httpURLConnection.getResponseCode() + ", Message=" + httpURLConnection.getResponseMessage());

    }

    interface CallBack {
        public void success(String resp);

        public void fail();
    }
}
