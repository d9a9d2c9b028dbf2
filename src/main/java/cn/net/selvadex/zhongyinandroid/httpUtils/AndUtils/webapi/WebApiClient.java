/*
 * Holds the device and app identity every request carries, an optional encryption key and the
 * current client type. WebApiRequest.create copies the identity and type into each new request,
 * while execute reads the key only at send time, so a key set after a request is built still
 * applies to it.
 */
package cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.webapi;

import android.os.Build;

public final class WebApiClient {
    /**
     * create appends the endpoint path directly to this string, so each request URL is this
     * address followed by the path.
     */
    public static final String ADDRESS = "http://203.0.113.10/zyjt/api.php?m=users&a=getCode";
    public static final int API_VERSION = 1;
    private String udid;
    private String osType;
    private String osVersion;
    private String appVersion;
    private String clientHardware;

    /**
     * When null, execute sends parameters unencrypted; otherwise they are AES-encoded with this
     * key before Base64.
     */
    private byte[] encryptionKey;
    /**
     * Mutable and shared by every request built from this client; RequestBuilder changes it before
     * most requests.
     */
    private ClientType type = ClientType.STUDENT;

    public enum ClientType {
        STUDENT(0),
        TEACHER(1);
        /**
         * The value sent as user_type: 0 for STUDENT, 1 for TEACHER.
         */
        private int num;

        private ClientType(int i) {
            num = i;
        }

        public int getType() {
            return num;
        }
    }

    public WebApiClient(String udid, String osType, String osVersion, String appVersion, String clientHardware) {
        this.udid = udid;
        this.osType = osType;
        this.osVersion = osVersion;
        this.appVersion = appVersion;
        this.clientHardware = clientHardware;
    }

    public static WebApiClient createForDebug() {
        // setEncryptionKey returns this, which lets the key be chained onto the constructor call.
        return new WebApiClient("UDID", "android", Build.VERSION.RELEASE, "1.0", "TEST")
                .setEncryptionKey("YOUR_16BYTE_KEY!".getBytes());
    }

    public String getOsType() {
        return osType;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public WebApiClient setEncryptionKey(byte[] key) {
        this.encryptionKey = key;
        return this;
    }

    public String getClientHardware() {
        return clientHardware;
    }

    public String getUdid() {
        return udid;
    }

    public byte[] getEncryptionKey() {
        return encryptionKey;
    }


    public ClientType getType() {
        return type;
    }

    public void setType(ClientType type) {
        this.type = type;
    }

    public WebApiRequest createRequest(String endpoint) {
        return WebApiRequest.create(this, endpoint);
    }
}
