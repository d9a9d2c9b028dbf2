/*
 * Six public string constants, which their names group into three pairs of alternative setting
 * values.
 */
package cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils;

public class Settings {
	public static final String USESUFACE = "usesufaceview";
	public static final String USETEXTURE = "usetextureview";
	public static final String USESOFT = "usesoftdecode";
	public static final String USEHARD = "useharddecode";
	public static final String DEBUGON = "debugon";
	public static final String DEBUGOFF = "debugoff";
}
