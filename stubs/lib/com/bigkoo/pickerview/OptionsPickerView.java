// Stand-in for Android-PickerView 2.x (com.bigkoo.pickerview): only the members this app calls.
package com.bigkoo.pickerview;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Three linked wheels: the second lists the items of the first's pick, the third those of the
 * second's. 确定 reports the three indexes.
 */
public class OptionsPickerView<T> extends BasePickerView {
    /**
     * The wheels here are platform NumberPicker widgets, whereas the library draws its own
     * WheelView, so scrolling, looks and value handling follow the platform picker.
     */
    private final NumberPicker mWheel1;
    private final NumberPicker mWheel2;
    private final NumberPicker mWheel3;
    private ArrayList<T> mOptions1Items = new ArrayList<>();
    private ArrayList<ArrayList<T>> mOptions2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<T>>> mOptions3Items = new ArrayList<>();
    private boolean[] mCyclic = {false, false, false};
    private OnOptionsSelectListener mOnOptionsSelectListener;

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    public OptionsPickerView(Context context) {
        super(context);
        mWheel1 = addWheel();
        mWheel2 = addWheel();
        mWheel3 = addWheel();
        mWheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillWheel2(0);
                fillWheel3(0);
            }
        });
        mWheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillWheel3(0);
            }
        });
    }

    /**
     * The wheels are always linked here, as the app asks (linkage true).
     */
    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items,
                          ArrayList<ArrayList<ArrayList<T>>> options3Items, boolean linkage) {
        mOptions1Items = options1Items;
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
        setSelectOptions(0, 0, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        fill(mWheel1, mOptions1Items, option1, mCyclic[0]);
        fillWheel2(option2);
        fillWheel3(option3);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        mCyclic = new boolean[]{cyclic1, cyclic2, cyclic3};
        mWheel1.setWrapSelectorWheel(cyclic1);
        mWheel2.setWrapSelectorWheel(cyclic2);
        mWheel3.setWrapSelectorWheel(cyclic3);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        mOnOptionsSelectListener = listener;
    }

    @Override
    protected void onConfirm() {
        // With nothing to pick there is nothing to report.
        if (mOnOptionsSelectListener != null && !mOptions1Items.isEmpty()) {
            mOnOptionsSelectListener.onOptionsSelect(mWheel1.getValue(), mWheel2.getValue(), mWheel3.getValue());
        }
    }

    private void fillWheel2(int selected) {
        int option1 = mWheel1.getValue();
        fill(mWheel2, option1 < mOptions2Items.size() ? mOptions2Items.get(option1) : null, selected, mCyclic[1]);
    }

    private void fillWheel3(int selected) {
        int option1 = mWheel1.getValue();
        int option2 = mWheel2.getValue();
        List<T> items = null;
        if (option1 < mOptions3Items.size() && option2 < mOptions3Items.get(option1).size()) {
            items = mOptions3Items.get(option1).get(option2);
        }
        fill(mWheel3, items, selected, mCyclic[2]);
    }

    private void fill(NumberPicker wheel, List<T> items, int selected, boolean cyclic) {
        int count = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(1, count)];
        texts[0] = "";
        for (int i = 0; i < count; i++) {
            T item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        // The old texts go first, so a shorter list never meets a larger maximum.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.min(Math.max(0, selected), texts.length - 1));
        wheel.setWrapSelectorWheel(cyclic);
    }
}
