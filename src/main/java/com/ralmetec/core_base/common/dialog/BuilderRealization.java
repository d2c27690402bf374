/*
 * Lets Builder.build hand its settings to a dialog-making factory.
 */
package com.ralmetec.core_base.common.dialog;

public interface BuilderRealization<T> {
    T childBuild(NormalDialog.Builder builder);
}
