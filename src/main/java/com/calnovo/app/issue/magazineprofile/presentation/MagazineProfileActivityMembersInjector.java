/*
 * Fills three fields of MagazineProfileActivity. injectMembers asks each provider for one value
 * and hands it to the matching static inject method, in the order presenter, event manager, dialog
 * helper. The static methods can also be called on their own with values already in hand.
 */
package com.calnovo.app.issue.magazineprofile.presentation;

import app.dialogs.AlertDialogHelper;
import com.calnovo.sdk.base.presentation.events.EventManager;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Sets the magazine profile's presenter, event manager and dialog helper, fresh values from the providers on each injection.
 */
public final class MagazineProfileActivityMembersInjector implements MembersInjector<MagazineProfileActivity> {
  /**
   * Each of the three providers is asked once per injectMembers call; the constructor and create()
   * only store them.
   */
  private final Provider<MagazineProfileContract> presenterProvider;

  private final Provider<EventManager> eventManagerProvider;

  /**
   * Supplies the AlertDialogHelper that is stored in the activity's dialogNavigator field.
   */
  private final Provider<AlertDialogHelper> dialogNavigatorProvider;

  /**
   * Takes its arguments in the same order as the fields: presenter, event manager, then dialog
   * helper, all as providers.
   */
  public MagazineProfileActivityMembersInjector(Provider<MagazineProfileContract> presenterProvider, Provider<EventManager> eventManagerProvider, Provider<AlertDialogHelper> dialogNavigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.eventManagerProvider = eventManagerProvider;
    this.dialogNavigatorProvider = dialogNavigatorProvider;
  }

  public static MembersInjector<MagazineProfileActivity> create(Provider<MagazineProfileContract> presenterProvider, Provider<EventManager> eventManagerProvider, Provider<AlertDialogHelper> dialogNavigatorProvider) {
    return new MagazineProfileActivityMembersInjector(presenterProvider, eventManagerProvider, dialogNavigatorProvider);
  }

  /**
   * The three static inject methods are plain field writes with no null check, so the fields must
   * be visible from this package.
   */
  public static void injectPresenter(MagazineProfileActivity instance, MagazineProfileContract presenter) {
    instance.presenter = presenter;
  }

  public static void injectEventManager(MagazineProfileActivity instance, EventManager eventManager) {
    instance.eventManager = eventManager;
  }

  public static void injectDialogNavigator(MagazineProfileActivity instance, AlertDialogHelper dialogNavigator) {
    instance.dialogNavigator = dialogNavigator;
  }

  @Override
  public void injectMembers(MagazineProfileActivity instance) {
    // If a provider throws, fields set before it stay set and the later ones are left unchanged.
    injectPresenter(instance, presenterProvider.get());
    injectEventManager(instance, eventManagerProvider.get());
    injectDialogNavigator(instance, dialogNavigatorProvider.get());
  }
}
