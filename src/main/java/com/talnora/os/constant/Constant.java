package com.talnora.os.constant;

/**
 * Sizes and colours of the SDK's views.
 */
public class Constant {

	/**
	 * Ratios of the screen's height (INVITE_GIF_WIDTH: of its width; LOGO_WIDTH: of the logo's
	 * height), one entry per screen kind: phone portrait, phone landscape, pad portrait, pad
	 * landscape.
	 */
	public static class ViewSize {
		public static final double[] TITLE_HEIGHT = {0.07, 0.12, 0.06, 0.1};
		public static final double[] TITLE_BACK_HEIGHT = {0.045, 0.08, 0.04, 0.07};
		public static final double[] INPUT_ITEM_HEIGHT = {0.07, 0.11, 0.06, 0.09};
		public static final double[] COMMON_BUTTON_HEIGHT = {0.07, 0.11, 0.06, 0.09};
		public static final double[] THIRD_LOGIN_BUTTON_HEIGHT = {0.065, 0.1, 0.055, 0.085};
		public static final double[] LOGO_HEIGHT = {0.12, 0.3, 0.1, 0.25};
		public static final double[] LOGO_WIDTH = {2.5, 2.5, 2.5, 2.5};
		public static final double[] INVITE_ICON_HEIGHT = {0.08, 0.15, 0.07, 0.12};
		public static final double[] INVITE_GIF_HEIGHT = {0.08, 0.13, 0.07, 0.11};
		public static final double[] INVITE_GIF_WIDTH = {0.9, 0.5, 0.85, 0.5};
		public static final double[] INVITE_BUTTON_HEIGHT = {0.06, 0.1, 0.05, 0.08};
		public static final double[] INVITE_FRIENDS_HEIGHT = {0.35, 0.5, 0.4, 0.55};
	}

	public static class ViewColor {
		public static final String COLORS_COMMON_BUTTON = "#2F6FD6";
		public static final String COLORS_BACKGROUND_O = "#99000000";
		public static final String COLORS_INVITE_BACKGROUND = "#F2F2F2";
	}
}
