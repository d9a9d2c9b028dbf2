/*
 * Uploads a video and then an optional cover image on a worker thread, posting progress and the
 * final result to the main thread through the listener. publishVideo checks its arguments, sets
 * publishing and starts the thread. upload sends one multipart request and turns the server's
 * relative path into a full address. progress and complete post to mainHandler. publishing is set
 * before the thread starts and cleared only in complete, so one publish runs at a time.
 */
package cn.net.selvadex.zhongyinandroid.videoupload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.IOException;

import cn.net.selvadex.zhongyinandroid.bean.Response_UpImage;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * 上传视频和封面：先传视频再传封面，都以 multipart（文件字段 attachment）提交到服务器的 file/up 接口，
 * 附带上传签名；服务器保存文件后返回其相对路径，这里拼成完整地址交给监听器。
 */
public class TXUGCPublish {

    private static final String TAG = "TXUGCPublish";
    private static final String UPLOAD_URL = "http://203.0.113.10/gywl/api.php?m=file&a=up";
    private static final String FILE_BASE_URL = "http://203.0.113.10/gywl/";
    /** file/up 的 type：视频 / 图片(封面) */
    private static final String TYPE_VIDEO = "4";
    private static final String TYPE_COVER = "2";

    /** publishVideo 的返回值 */
    private static final int RET_OK = 0;
    /**
     * Returned while an earlier publish has not yet completed.
     */
    private static final int RET_BUSY = -1;
    /**
     * Returned for a null param, an empty signature, a video path that is not an existing file, or
     * a cover path that is given but not an existing file.
     */
    private static final int RET_BAD_PARAM = -2;
    /** 上传失败时 TXPublishResult.retCode */
    private static final int RET_UPLOAD_FAILED = 1;

    private final String customKey;
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Listener calls and the reset of publishing run on the main thread through this handler.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TXUGCPublishTypeDef.ITXVideoPublishListener listener;
    private boolean publishing;

    /**
     * @param customKey 调用方自定义的标识，随上传一起提交（字段 custom_key）
     */
    public TXUGCPublish(Context context, String customKey) {
        this.customKey = customKey;
    }

    public void setListener(TXUGCPublishTypeDef.ITXVideoPublishListener listener) {
        this.listener = listener;
    }

    /**
     * 开始后台上传；返回 0 表示已开始，结果通过监听器返回
     */
    public int publishVideo(final TXUGCPublishTypeDef.TXPublishParam param) {
        if (publishing) {
            return RET_BUSY;
        }
        if (param == null || TextUtils.isEmpty(param.signature) || TextUtils.isEmpty(param.videoPath)
                || !new File(param.videoPath).isFile()) {
            return RET_BAD_PARAM;
        }
        final File video = new File(param.videoPath);
        final File cover = TextUtils.isEmpty(param.coverPath) ? null : new File(param.coverPath);
        if (cover != null && !cover.isFile()) {
            return RET_BAD_PARAM;
        }
        // Set only after every check passes, so a rejected call leaves the state as it was.
        publishing = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
                // One byte total covers both files, so progress runs from 0 to total. Example: an
                // 8 MB video and a 2 MB cover give 10 MB, and the cover's bytes are counted from 8
                // MB upward.
                long total = video.length() + (cover == null ? 0 : cover.length());
                try {
                    result.videoURL = upload(video, TYPE_VIDEO, param.signature, 0, total);
                    // Without a cover path, coverURL is empty and there is no second request. A
                    // failed video upload throws before the cover is tried.
                    result.coverURL = cover == null ? ""
                            : upload(cover, TYPE_COVER, param.signature, video.length(), total);
                    result.retCode = RET_OK;
                } catch (IOException | JsonParseException e) {
                    result.retCode = RET_UPLOAD_FAILED;
                    Log.w(TAG, "upload failed", e);
                }
                // Runs on success and on handled failure, and it is what clears publishing.
                complete(result);
            }
        }).start();
        return RET_OK;
    }

    /**
     * 上传一个文件，返回服务器上的完整地址
     * @param done 之前已上传的字节数，用于进度
     */
    private String upload(File file, String type, String signature, final long done, final long total) throws IOException {
        // fileBody streams the file. The anonymous body that wraps it reuses its type and length
        // and only counts the bytes written.
        final RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("accesstoken", SPUserInfoUtils.getToken())
                .addFormDataPart("type", type)
                .addFormDataPart("signature", signature)
                .addFormDataPart("custom_key", customKey == null ? "" : customKey)
                .addFormDataPart("attachment", file.getName(), new RequestBody() {
                    @Override
                    public MediaType contentType() {
                        return fileBody.contentType();
                    }

                    @Override
                    public long contentLength() throws IOException {
                        return fileBody.contentLength();
                    }

                    @Override
                    public void writeTo(BufferedSink sink) throws IOException {
                        // 统计写出的字节数并回调进度
                        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                            long written;

                            @Override
                            public void write(Buffer source, long byteCount) throws IOException {
                                super.write(source, byteCount);
                                written += byteCount;
                                // Each write posts a progress update; done puts the cover's bytes
                                // after the video's.
                                progress(done + written, total);
                            }
                        });
                        fileBody.writeTo(counting);
                        // The buffered sink holds bytes until flushed. Without this, the end of
                        // the file would never reach the request or the count.
                        counting.flush();
                    }
                })
                .build();
        Request request = new Request.Builder().url(UPLOAD_URL).post(body).build();
        Response response = client.newCall(request).execute();
        try {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            // string() reads the whole body. status must be 1 with a non-empty data.url; otherwise
            // the server's msg becomes the IOException.
            Response_UpImage upImage = new Gson().fromJson(response.body().string(), Response_UpImage.class);
            if (upImage == null || upImage.status != 1 || upImage.data == null || TextUtils.isEmpty(upImage.data.url)) {
                throw new IOException(upImage == null ? "empty response" : upImage.msg);
            }
            String url = upImage.data.url;
            // Example: "/upload/v.mp4" becomes FILE_BASE_URL + "upload/v.mp4"; an http or https
            // URL is returned as is.
            return url.startsWith("http://") || url.startsWith("https://") ? url : FILE_BASE_URL + url.replaceFirst("^/+", "");
        } finally {
            // Closing releases the connection whether parsing succeeded or threw.
            response.close();
        }
    }

    private void progress(final long uploadBytes, final long totalBytes) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // listener is read when the post runs, so a listener replaced during an upload
                // gets the later updates.
                if (listener != null) {
                    listener.onPublishProgress(uploadBytes, totalBytes);
                }
            }
        });
    }

    private void complete(final TXUGCPublishTypeDef.TXPublishResult result) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Cleared before the listener runs, so onPublishComplete may start the next
                // publish.
                publishing = false;
                if (listener != null) {
                    listener.onPublishComplete(result);
                }
            }
        });
    }
}
