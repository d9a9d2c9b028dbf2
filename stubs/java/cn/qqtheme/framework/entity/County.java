/*
 * Stand-in for AndroidPicker 1.5.x (cn.qqtheme.framework), which no registry serves.
 * Written from this app's calls only.
 */
package cn.qqtheme.framework.entity;

/** A county (district) of a city. */
public class County extends Area {
}
