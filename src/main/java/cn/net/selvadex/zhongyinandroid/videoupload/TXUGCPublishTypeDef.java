/*
 * Plain data holders and a callback interface for one video upload. The caller fills
 * TXPublishParam with the signature and the two local paths. Progress and the final
 * TXPublishResult come back through ITXVideoPublishListener, with retCode deciding success.
 */
package cn.net.selvadex.zhongyinandroid.videoupload;

/**
 * 视频上传的参数、结果与回调
 */
public class TXUGCPublishTypeDef {

    /**
     * 上传回调，都在主线程调用
     */
    public interface ITXVideoPublishListener {
        /** 已上传字节数 / 总字节数（视频加封面） */
        void onPublishProgress(long uploadBytes, long totalBytes);

        /** 上传结束，retCode 为 0 表示成功 */
        void onPublishComplete(TXPublishResult result);
    }

    public static class TXPublishParam {
        /** 上传签名（接口 oa/get_vod_sign 返回） */
        public String signature;
        /** 本地视频文件路径 */
        public String videoPath;
        /** 本地封面图片路径 */
        public String coverPath;
    }

    public static class TXPublishResult {
        /** 0 成功，其它为失败 */
        public int retCode;
        /** 视频的完整地址 */
        public String videoURL;
        /** 封面的完整地址 */
        public String coverURL;
    }
}
