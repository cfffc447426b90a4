package com.talnora.os.control;

/**
 * Settings that the game sets for the SDK's views: language, title colour and the third-party
 * login buttons to hide ("fb", "mac").
 */
public class Controls {

	private static Controls instance;

	private String assignLanguage = "";
	private String titleColor;
	private String[] thirdLoginBtnGone;

	public static Controls instance() {
		if (instance == null) {
			instance = new Controls();
		}
		return instance;
	}

	public String getAssignLanguage() {
		return assignLanguage;
	}

	public void setAssignLanguage(String assignLanguage) {
		this.assignLanguage = assignLanguage == null ? "" : assignLanguage;
	}

	public String getTitleColor() {
		return titleColor;
	}

	public void setTitleColor(String titleColor) {
		this.titleColor = titleColor;
	}

	public String[] getThirdLoginBtnGone() {
		return thirdLoginBtnGone;
	}

	public void setThirdLoginBtnGone(String[] thirdLoginBtnGone) {
		this.thirdLoginBtnGone = thirdLoginBtnGone;
	}
}
