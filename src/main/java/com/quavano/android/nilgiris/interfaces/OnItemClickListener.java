/*
 * Callback contract through which a click hands its ResponseModel to whatever implements
 * onItemClick.
 */
package com.quavano.android.nilgiris.interfaces;

import com.quavano.android.nilgiris.model.ResponseModel;

public interface OnItemClickListener {
    void onItemClick(ResponseModel responseModel);
}
