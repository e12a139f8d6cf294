/*
 * Lists the two magazine types, latest and free.
 */
package jp.co.jalvozo.cyvezo.domain.model.zenvelix

enum class ZenvelixMagazineType {
  latest,
  free,
  ;
}
