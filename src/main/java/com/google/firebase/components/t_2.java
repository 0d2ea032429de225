/*
 * Limits what a component may pull from the container it is given: the constructor sorts each
 * declared dependency's class into a direct set or a provider set. a(type) and b(type) throw
 * IllegalArgumentException for any class outside the matching set, and otherwise delegate to the
 * container. When the component's d() set is non-empty, ap.c_2 is also admitted as a direct
 * dependency.
 */
package com.google.firebase.components;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

final class t_2 extends j_2 {
  private final Set<Class<?>> a;
  private final Set<Class<?>> b;
  private final Set<Class<?>> c;

  private final c_2 d;

  t_2(com.google.firebase.components.a_2<?> component, c_2 container) {
    Set directSet = new HashSet<Class<?>>();
    Set providerSet = new HashSet<Class<?>>();

    for (f_2 dependency : component.b()) {
      if (dependency.c()) {
        directSet.add(dependency.a());
      } else {
        providerSet.add(dependency.a());
      }
    }

    if (!component.d().isEmpty()) {
      directSet.add(ap.c_2.class);
    }

    this.a = Collections.unmodifiableSet(directSet);
    this.b = Collections.unmodifiableSet(providerSet);
    this.c = component.d();

    this.d = container;
  }

  @Override
  public final <T> T a(Class<T> type) {
    if (!a.contains(type)) {
      throw new IllegalArgumentException(String.format("Requesting %s is not allowed.", type));
    }

    Object object = d.a(type);

    // Direct requests for ap.c_2 get the container's result wrapped in a_2, together with the
    // component's d() set.
    if (type.equals(ap.c_2.class)) {
      return (T) new a_2(c, (ap.c_2) object);
    }

    return (T) object;

  }

  @Override
  public final <T> ar.a_2<T> b(Class<T> type) {
    if (!b.contains(type)) {
      throw new IllegalArgumentException(String.format("Requesting Provider<%s> is not allowed.", type));
    }

    return d.b(type);
  }

  static final class a_2 implements ap.c_2 {
    private final Set<Class<?>> a;
    private final ap.c_2 b;

    public a_2(Set<Class<?>> types, ap.c_2 delegate) {
      this.a = types;
      this.b = delegate;
    }
  }
}
