// Stand-in for the service-module annotation library (com.razerdp.annotations), which no registry serves:
// the marker on a module implementation. Its generated registry is com.services.registry.ServiceRegistry.
package com.razerdp.annotations.modules;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ServiceImpl {
}
