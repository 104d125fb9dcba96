package com.sigmob.sdk.base.models;

/** Stand-in for the Sigmob SDK's ad material (see com.sigmob.sdk.b): theme 1 shows on a see-through screen. */
public class Material {
    public int theme_data;
}
