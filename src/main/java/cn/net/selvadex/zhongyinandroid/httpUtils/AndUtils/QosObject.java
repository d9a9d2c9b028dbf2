/*
 * A plain mutable holder for two integer memory figures and a CPU usage string.
 */
package cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils;

public class QosObject {
	/**
	 * vss
	 */
	public int vss;
	/**
	 * pss
	 */
	public int pss;
	/**
	 * cpu
	 */
	public String cpuUsage;
}
