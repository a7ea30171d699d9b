/*
 * Fills the service fields of a WebActivity from a set of providers. The create method wraps the
 * constructor, which keeps one provider per dependency. Each injectMembers call asks every
 * provider for a value in a fixed order and hands it to a static inject method that assigns one
 * field. Those static methods can also be called on their own to set a single field. Nothing is
 * cached here, so whether the same object is reused across calls depends only on the providers.
 */
package net.cytenix.Pathe2.detail.web;

import net.cytenix.Pathe2.images.AuthIntents;
import net.cytenix.Pathe2.images.CinemaService;
import net.cytenix.Pathe2.images.LoginTokenService;
import net.cytenix.Pathe2.images.NetworkService;
import net.cytenix.Pathe2.images.TransactionService;
import net.cytenix.Pathe2.images.UserService;

import api.TicketApiClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebActivity_MembersInjector implements MembersInjector<WebActivity> {
  /**
   * Each provider field is set once in the constructor and read again on every injectMembers call;
   * a null provider makes injectMembers throw NullPointerException when it reaches that provider's
   * get() call.
   */
  private final Provider<LoginTokenService> loginTokenServiceProvider;

  /**
   * Supplies AuthIntents values, which end up in WebActivity.sessionService.
   */
  private final Provider<AuthIntents> sessionServiceProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<TransactionService> transactionServiceProvider;

  private final Provider<CinemaService> cinemaServiceProvider;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<TicketApiClient> ticketApiClientProvider;

  public WebActivity_MembersInjector(Provider<LoginTokenService> loginTokenServiceProvider,
      Provider<AuthIntents> sessionServiceProvider, Provider<UserService> userServiceProvider,
      Provider<TransactionService> transactionServiceProvider,
      Provider<CinemaService> cinemaServiceProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<TicketApiClient> ticketApiClientProvider) {
    this.loginTokenServiceProvider = loginTokenServiceProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.transactionServiceProvider = transactionServiceProvider;
    this.cinemaServiceProvider = cinemaServiceProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.ticketApiClientProvider = ticketApiClientProvider;
  }

  /**
   * Only forwards to the constructor; the seven parameter types all differ, so passing providers
   * in the wrong order fails to compile instead of mixing up fields.
   */
  public static MembersInjector<WebActivity> create(
      Provider<LoginTokenService> loginTokenServiceProvider,
      Provider<AuthIntents> sessionServiceProvider, Provider<UserService> userServiceProvider,
      Provider<TransactionService> transactionServiceProvider,
      Provider<CinemaService> cinemaServiceProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<TicketApiClient> ticketApiClientProvider) {
    return new WebActivity_MembersInjector(loginTokenServiceProvider, sessionServiceProvider, userServiceProvider, transactionServiceProvider, cinemaServiceProvider, networkServiceProvider, ticketApiClientProvider);
  }

  @Override
  public void injectMembers(WebActivity instance) {
    // The get() calls run in this order; if one throws, the fields assigned before it stay set on
    // the instance and the later ones keep their earlier values.
    injectLoginTokenService(instance, loginTokenServiceProvider.get());
    injectSessionService(instance, sessionServiceProvider.get());
    injectUserService(instance, userServiceProvider.get());
    injectTransactionService(instance, transactionServiceProvider.get());
    injectCinemaService(instance, cinemaServiceProvider.get());
    injectNetworkService(instance, networkServiceProvider.get());
    injectTicketApiClient(instance, ticketApiClientProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so a null argument is stored as is; this needs
   * the field on WebActivity to be non-private.
   */
  public static void injectLoginTokenService(WebActivity instance,
      LoginTokenService loginTokenService) {
    instance.loginTokenService = loginTokenService;
  }

  public static void injectSessionService(WebActivity instance, AuthIntents sessionService) {
    instance.sessionService = sessionService;
  }

  public static void injectUserService(WebActivity instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectTransactionService(WebActivity instance,
      TransactionService transactionService) {
    instance.transactionService = transactionService;
  }

  public static void injectCinemaService(WebActivity instance, CinemaService cinemaService) {
    instance.cinemaService = cinemaService;
  }

  public static void injectNetworkService(WebActivity instance, NetworkService networkService) {
    instance.networkService = networkService;
  }

  /**
   * Last field set by injectMembers; once it returns, all seven fields hold values from their
   * providers.
   */
  public static void injectTicketApiClient(WebActivity instance,
      TicketApiClient ticketApiClient) {
    instance.ticketApiClient = ticketApiClient;
  }
}
