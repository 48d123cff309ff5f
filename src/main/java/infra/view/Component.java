package infra.view;

/**
 * The base class of every view and report part; UIManager finds the UI class that renders each.
 */
public abstract class Component {
}
