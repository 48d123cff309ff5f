package infra.view;

import infra.security.User;

import java.util.Locale;
import java.util.Properties;

/**
 * A view that the application computes while the page renders.
 */
public abstract class BasicView extends View {
    public abstract View execute(User user, Locale locale, Properties renderProperties) throws Exception;
}
