// Stand-in for Android-PickerView 2.x (com.bigkoo.pickerview): only the members this app calls.
package com.bigkoo.pickerview.model;

/**
 * Items that give their own wheel text; other items show String.valueOf(item).
 */
public interface IPickerViewData {

    String getPickerViewText();
}
