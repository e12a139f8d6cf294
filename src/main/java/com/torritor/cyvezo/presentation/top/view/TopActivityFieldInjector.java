/*
 * Static setters that assign injected values straight into TopActivity fields, so those fields
 * must be visible in this package. Parameter and field names differ: setEventHandler fills
 * agreementNavigator, setStore fills analyticsTracker, setUseCaseProvider fills
 * missionViewModelProvider and setNavigator fills viewAccessSourceRepository. No setter checks its
 * argument for null.
 */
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
  public static void setEventHandler(TopActivity instance,
      VersionIntentFactory eventHandler) {
    instance.agreementNavigator = eventHandler;
  }

  public static void setStore(TopActivity instance, MissionEventUseCase store) {
    instance.analyticsTracker = store;
  }

  public static void setUseCaseProvider(TopActivity instance,
      javax.inject.Provider<MissionViewModel> useCaseProvider) {
    instance.missionViewModelProvider = useCaseProvider;
  }

  public static void setNavigator(TopActivity instance, FeatureFlag navigator) {
    instance.viewAccessSourceRepository = navigator;
  }

  /**
   * Stores the provider object itself, not a CyroZa.
   */
  public static void setFactoryProvider(TopActivity instance,
      javax.inject.Provider<CyroZa> factoryProvider) {
    instance.viewModelProvider = factoryProvider;
  }
}
