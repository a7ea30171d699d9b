package com.urbanairship.android.layout.model;

/**
 * Stand-in for com.urbanairship.android.layout.model.ImageButtonModel of the Airship push SDK,
 * which no registry here serves: the model of an image button.
 */
public class ImageButtonModel extends BaseModel {

}
