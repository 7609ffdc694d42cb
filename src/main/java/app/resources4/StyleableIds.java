package app.resources4;

public final class StyleableIds {
    // Attribute ids, indexed by the LoadingImageView_* offsets below
    public static final int[] LoadingImageView = { 0x7f0400d1, 0x7f040232, 0x7f040233 };
    public static final int LoadingImageView_circleCrop = 0;
    public static final int LoadingImageView_imageAspectRatio = 1;
    public static final int LoadingImageView_imageAspectRatioAdjust = 2;

    // Attribute ids, indexed by the SignInButton_* offsets below
    public static final int[] SignInButton = { 0x7f040088, 0x7f040113, 0x7f0403cf };
    public static final int SignInButton_buttonSize = 0;

    public static final int SignInButton_colorScheme = 1;

    public static final int SignInButton_scopeUris = 2;

}
