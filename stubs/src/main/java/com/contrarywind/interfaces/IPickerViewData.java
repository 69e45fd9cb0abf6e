/* Stand-in for Android-PickerView's IPickerViewData, which is not served: the label an option shows. */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
