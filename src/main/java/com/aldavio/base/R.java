package com.aldavio.base;

/**
 * Resource ids of this library.
 */
public final class R {
  private R() {
    // empty
  }

  public static final class attr {
    public static int cardBackgroundColor = 0x7f0100b8;
    public static int cardCornerRadius = 0x7f0100b9;
    public static int cardElevation = 0x7f0100ba;
    public static int cardMaxElevation = 0x7f0100bc;
    public static int cardPreventCornerOverlap = 0x7f0100bd;
    public static int cardUseCompatPadding = 0x7f0100be;
    public static int contentPadding = 0x7f010161;
    public static int contentPaddingBottom = 0x7f010162;
    public static int contentPaddingLeft = 0x7f010164;
    public static int contentPaddingRight = 0x7f010165;
    public static int contentPaddingTop = 0x7f010167;

    private attr() {
      // empty
    }
  }

  public static final class id {
    public static int iv = 0x7f090118;
    public static int pb = 0x7f0901b4;
    public static int root = 0x7f0901c7;
    public static int tv = 0x7f09024c;

    private id() {
      // empty
    }
  }

  public static final class layout {
    public static int item_base_load_more_view = 0x7f0c004c;
    public static int item_tab_view = 0x7f0c005f;

    private layout() {
      // empty
    }
  }

  public static final class styleable {
    public static int CardConstraintLayout_android_minHeight = 1;
    public static int CardConstraintLayout_android_minWidth = 0;
    public static int CardConstraintLayout_cardBackgroundColor = 2;
    public static int CardConstraintLayout_cardCornerRadius = 3;
    public static int CardConstraintLayout_cardElevation = 4;
    public static int CardConstraintLayout_cardMaxElevation = 5;
    public static int CardConstraintLayout_cardPreventCornerOverlap = 6;
    public static int CardConstraintLayout_cardUseCompatPadding = 7;
    public static int CardConstraintLayout_contentPadding = 8;
    public static int CardConstraintLayout_contentPaddingBottom = 9;
    public static int CardConstraintLayout_contentPaddingLeft = 10;
    public static int CardConstraintLayout_contentPaddingRight = 11;
    public static int CardConstraintLayout_contentPaddingTop = 12;
    public static int[] CardConstraintLayout = {
      0x0101013f, 0x01010140, 0x7f0100b8, 0x7f0100b9, 0x7f0100ba, 0x7f0100bc, 0x7f0100bd,
      0x7f0100be, 0x7f010161, 0x7f010162, 0x7f010164, 0x7f010165, 0x7f010167
    };

    private styleable() {
      // empty
    }
  }
}
