package toast;

/** Stand-in for the styled-toast library's styles; the plain toasts of ToastMessage ignore them. */
public enum ToastStyle {
    ERROR, WARNING, SUCCESS
}
