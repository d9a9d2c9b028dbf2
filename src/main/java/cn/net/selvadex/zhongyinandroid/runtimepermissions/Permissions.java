package cn.net.selvadex.zhongyinandroid.runtimepermissions;

/**
 * 权限状态
 * <p>
 * GRANTED(授权), DENIED(拒绝), NOT_FOUND(未发现)
 */
enum Permissions {
    GRANTED,
    DENIED,
    NOT_FOUND
}
