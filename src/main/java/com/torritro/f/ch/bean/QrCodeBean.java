/*
 * Parses a '#'-delimited scan text into six device fields (guid, production date, type, neutral
 * state, site, wifi) and carries them as a serializable value. The six-argument constructor is
 * private, so outside code gets a filled instance only through generateQRCode; the public no-arg
 * constructor gives all-null fields for the setters.
 */
package com.torritro.f.ch.bean;

import android.text.TextUtils;

import com.torritro.f.ch.util.log.AppLogger;

import java.io.Serializable;
import java.util.Arrays;

public class QrCodeBean implements Serializable{
	
	private static final long serialVersionUID = 1L;
	/**
	 * 设备guid
	 */
	private String guid;
	/**
	 * 生产日期
	 */
	private String date;
	/**
	 * 设备类型
	 */
	private String type;
	/**
	 * 中性线状态
	 */
	private String neutral;
	/**
	 * 站点
	 */
	private String site;
	
	/**
	 * wifi连接状态
	 */
	private String wifi;


	public QrCodeBean() {
	}


	/**
	 * Parses a scanned QR code of the form "#guid#date#type#neutral#site#wifi#".
	 *
	 * @return the parsed bean, or null if the text is empty or malformed
	 */
	public static QrCodeBean generateQRCode(String qrResult) {

		if (TextUtils.isEmpty(qrResult)) {
			AppLogger.i("QrCodeBean", "result is null!");
			return null;
		}
		// The text must begin and end with '#'. Because of the leading '#', split puts an empty
		// string at index 0, so the real fields start at index 1.
		if (qrResult.contains("#") && qrResult.startsWith("#") && qrResult.endsWith("#")) {//有分隔#

			// Example: "#a#b#c#d#e#f#" splits into seven parts, an empty first part followed by
			// "a" through "f"; split drops the trailing empty string.
			String[] qrresults= qrResult.split("#");
			AppLogger.i("QrCodeBean", "qrresult size:" + qrresults.length + " -> " + Arrays.toString(qrresults));
			// Empty trailing fields count as missing because split drops them, so "#a#b#c#d#e##"
			// yields six parts and returns null.
			if (qrresults.length < 7) {
				AppLogger.i("QrCodeBean", "result length error!");
				return null;
			}
			// Parts after index 6 are ignored, and an empty middle field, as in "#a##c#d#e#f#", is
			// kept as an empty string.
			return new QrCodeBean(qrresults[1],qrresults[2],qrresults[3],qrresults[4],qrresults[5],qrresults[6]);

		} else {

			AppLogger.i("QrCodeBean", "result pattern error!");

		}
		 return null;
    }

	/**
	 * @param guid 设备guid
	 * @param date 生产日期
	 * @param type 设备类型
	 * @param neutral 中性线状态
	 * @param site 站点
	 * @param wifi wifi
	 */
	private QrCodeBean(String guid, String date, String type, String neutral, String site, String wifi) {
		super();
		this.guid = guid;
		this.date = date;
		this.type = type;
		this.neutral = neutral;
		this.site = site;
		this.wifi = wifi;
	}

	public String getDate() {
		return date;
	}

	public String getGuid() {
		return guid;
	}

	public String getNeutral() {
		return neutral;
	}

	public String getSite() {
		return site;
	}

	public String getType() {
		return type;
	}

	public String getWifi() {
		return wifi;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public void setNeutral(String neutral) {
		this.neutral = neutral;
	}

	public void setSite(String site) {
		this.site = site;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setWifi(String wifi) {
		this.wifi = wifi;
	}

	@Override
	public String toString() {
		return "QrCodeBean{" +
				"guid='" + guid + '\'' +
				", date='" + date + '\'' +
				", type='" + type + '\'' +
				", neutral='" + neutral + '\'' +
				", site='" + site + '\'' +
				", wifi='" + wifi + '\'' +
				'}';
	}



}
