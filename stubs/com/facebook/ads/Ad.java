// Stand-in for the Audience Network SDK: what every ad can do.
package com.facebook.ads;

public interface Ad {

    void destroy();
}
