package presenter

/**
 * The presenter role of the list screens' ViewModels (volume and purchased lists). They take it on
 * as a marker only; nothing is called through it.
 */
interface PremiumTopPresenter
