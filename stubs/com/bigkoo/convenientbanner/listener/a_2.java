// Stand-in for the ConvenientBanner library's item click callback.
package com.bigkoo.convenientbanner.listener;

public interface a_2 {
    void a(int position);
}
