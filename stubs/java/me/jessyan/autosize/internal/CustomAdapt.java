// Stand-in for AndroidAutoSize (me.jessyan.autosize.internal.CustomAdapt): the interface screens implement to give their design size.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
