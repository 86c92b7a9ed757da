/*
 * Wraps an error as a category enum, a description and its arguments, which the getters return
 * unchanged. The numeric code and the domain from the interface are fixed at -1 and null, so only
 * the category and description tell errors apart.
 */
package com.unity3d.scar.adapter.common;

import androidx.IUnityAdsError;

/**
 * Holds an error category, a description and arguments. getCode always returns -1 and getDomain
 * always returns null.
 */
public class WebViewAdsError implements IUnityAdsError {

    protected String _description;
    protected Object[] _errorArguments;
    private Enum _errorCategory;

    /**
     * With no trailing arguments, Java passes an empty array, not null.
     */
    public WebViewAdsError(Enum<?> errorCategory, String description, Object... errorArguments) {
        _errorCategory = errorCategory;
        _description = description;
        _errorArguments = errorArguments;
    }

    public String getDescription() {
        return _description;
    }

    public Object[] getErrorArguments() {
        return _errorArguments;
    }

    public Enum<?> getErrorCategory() {
        return _errorCategory;
    }

    @Override
    public int getCode() {
        return -1;
    }

    @Override
    public String getDomain() {
        return null;
    }
}
