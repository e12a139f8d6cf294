/*
 * Wraps a list of point products as one value.
 */
package app.model.sku

class PointProductList(val items: List<PointProduct>)
