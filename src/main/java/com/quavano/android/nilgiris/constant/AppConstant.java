/*
 * String keys gathered as interface constants, so every class that reads or writes these values
 * uses exactly the same spelling.
 */
package com.quavano.android.nilgiris.constant;

public interface AppConstant {
    String EXTRA_HEADING = "HEADING";
    String EXTRA_PARAGRAPH = "PARAGRAPH";
    String EXTRA_AREA = "AREA";
    String EXTRA_IMAGE = "IMAGE";
    String EXTRA_NAME = "NAME";
    String EXTRA_PROJECT_ID = "ProjectId";
}
