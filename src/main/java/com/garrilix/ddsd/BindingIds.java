/*
 * Binding variable ids; each matches the name at that id in DataBinderMapperImpl.
 */
package com.garrilix.ddsd;

public class BindingIds {
  public final static int VM_ID = 12;

  public final static int ALL_ID = 0;

  public final static int CLICK_ID = 2;
}
