/*
 * Serializable holder for a saved map path: parallel X and Y point arrays, map center, zoom, map
 * type, distance totals, a navigator stack and a thumbnail stored as bytes. The constructor sets
 * everything except the thumbnail and satellite flag, which stay null and false until set. Only
 * name, thumbnail and zoom have setters, and no method sets the satellite flag.
 */
package ixvadex.MapsRuler;

import java.io.Serializable;

public class PathObject implements Serializable {

	/**
	 * A fixed value keeps streams written earlier readable while the fields stay compatible;
	 * changing it makes those stored objects fail to deserialize.
	 */
	static final long serialVersionUID = -7286108025584933708L;
	private int[] geoPointXArray;
	private int[] geoPointYArray;
	private int mapCenterPointX;
	private int mapCenterPointY;
	/**
	 * The constructor always overwrites this default.
	 */
	private float zoomLevel = 13;
	private String pathName;
	private int mapType = 0;
	float totalkm = 0;
	float totalmeter = 0;
	private int[] myPointNavigatorStackArrayInt;
	private boolean isSatalliteView;
	private byte[] thumbBitmapByteArray;
	public PathObject(String pathName, int[] geoPointXArray, int[] geoPointYArray, float totalkm, float totalmeter, int mapCenterPointX, int mapCenterPointY, float zoomLevel, int[] myPointNavigatorStackArrayInt, int mapType) {
		super();
		this.mapCenterPointX = mapCenterPointX;
		this.mapCenterPointY = mapCenterPointY;
		this.zoomLevel = zoomLevel;
		this.geoPointXArray = geoPointXArray;
		this.geoPointYArray = geoPointYArray;
		this.pathName = pathName;
		this.totalkm = totalkm;
		this.totalmeter = totalmeter;
		this.myPointNavigatorStackArrayInt = myPointNavigatorStackArrayInt;
		this.mapType = mapType;
	}

	/**
	 * Getters hand out the stored arrays themselves, so a caller changing an element changes this
	 * object.
	 */
	public int[] getGeoPointXArray() {
		return geoPointXArray;
	}
	public int[] getGeoPointYArray() {
		return geoPointYArray;
	}

	public int getMapCenterPointX() {
		return mapCenterPointX;
	}

	public int getMapCenterPointY() {
		return mapCenterPointY;
	}

	public int getMapType() {
		return mapType;
	}

	public int[] getMyPointNavigatorStackArrayInt() {
		return myPointNavigatorStackArrayInt;
	}

	public String getPathName() {
		return pathName;
	}

	public byte[] getThumbBitmapByteArray() {
		return thumbBitmapByteArray;
	}

	public float getTotalmeter() {
		return totalmeter;
	}

	public float getZoomLevel() {
		return zoomLevel;
	}
	public boolean isSatalliteView() {
		return isSatalliteView;
	}
	public void setPathName(String pathName) {
		this.pathName = pathName;
	}
	public void setThumbBitmapByteArray(byte[] thumbBitmapByteArray) {
		this.thumbBitmapByteArray = thumbBitmapByteArray;
	}
	public void setZoomLevel(float zoomLevel) {
		this.zoomLevel = zoomLevel;
	}

}
