package unnamed;

/** The welcome screen's view model: the screen has no data of its own. */
public final class MulaahWelcomeViewModel extends BaseViewModel {
}
