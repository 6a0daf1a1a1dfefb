/*
 * Callback contract that hands a list of Product objects to an implementer.
 */
package com.fenvodor.util;

import com.fenvodor.model.Product;

import java.util.List;

public interface FragmentInterface {
    void updateView(List<Product> products);
}
