// Stand-in for lzy ImagePicker (com.lzy.imagepicker): only the members this app calls.
package com.lzy.imagepicker;

/**
 * Settings shared by the picker screen (ui.ImageGridActivity), and the keys of its result.
 */
public class ImagePicker {
    /** The picked images, an ArrayList of bean.ImageItem, in the result intent. */
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    /** The result code of the picker screen when images were picked. */
    public static final int RESULT_CODE_ITEMS = 1004;

    private static ImagePicker sInstance;

    private int mSelectLimit = 9;

    public static ImagePicker getInstance() {
        if (sInstance == null) {
            sInstance = new ImagePicker();
        }
        return sInstance;
    }

    public int getSelectLimit() {
        return mSelectLimit;
    }

    public void setSelectLimit(int selectLimit) {
        mSelectLimit = selectLimit;
    }

    /**
     * There is no camera here: the picker lists the images on the device only.
     */
    public void setShowCamera(boolean showCamera) {
    }
}
