package com.torritor.cyvezo.presentation.top.view;

import app.cyroza.CyroZa;

import app.billing2.FeatureFlag;

import app.domain.usecase.MissionEventUseCase;

import app.util.MissionViewModel;

import app.upgrade.VersionIntentFactory;

/**
 * Static helper for injecting the corresponding {@link TopActivity}.
 */
public final class TopActivityFieldInjector {
  /**
   * Each setter writes a TopActivity field directly, so those fields cannot be private. Null is
   * stored as given.
   */
  public static void setEventHandler(TopActivity instance,
      VersionIntentFactory eventHandler) {
    instance.eventHandler = eventHandler;
  }

  public static void setStore(TopActivity instance, MissionEventUseCase store) {
    instance.store = store;
  }

  /**
   * Stores the provider object itself, not a MissionViewModel.
   */
  public static void setUseCaseProvider(TopActivity instance,
      hk.a_2<MissionViewModel> useCaseProvider) {
    instance.useCaseProvider = useCaseProvider;
  }

  public static void setNavigator(TopActivity instance, FeatureFlag navigator) {
    instance.navigator = navigator;
  }

  /**
   * Stores the provider object itself, not a CyroZa.
   */
  public static void setFactoryProvider(TopActivity instance,
      hk.a_2<CyroZa> factoryProvider) {
    instance.factoryProvider = factoryProvider;
  }
}
