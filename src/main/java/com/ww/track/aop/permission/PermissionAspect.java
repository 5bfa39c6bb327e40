/*
 * Intercepts void methods marked @JPermission. Instead of running the method, it asks
 * PermissionUtils for the listed permissions, then in the callback either proceeds or calls the
 * object's cancel or deny handlers, which it finds by reflection.
 */
package com.ww.track.aop.permission;

import android.content.Context;

import com.ww.track.aop.annotation.JPermission;
import com.ww.track.aop.annotation.PermissionCanceled;
import com.ww.track.aop.annotation.PermissionDenied;
import com.ww.track.aop.permission.bean.CancelInfo;
import com.ww.track.aop.permission.bean.DenyInfo;
import com.ww.track.utils.PermissionUtils;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import kotlin.Unit;

/**
 * Runs a @JPermission method once its permissions are granted, asking for them from the activity
 * the marked object holds as its Context; a refusal calls its @PermissionDenied method, an empty
 * answer (cancelled) its @PermissionCanceled method.
 */
@Aspect
public class PermissionAspect {

    /**
     * Binds the matched annotation to permission. The marked method returns as soon as the request
     * is issued, and its body runs later in the callback, if at all.
     */
    @Around("execution(@com.ww.track.aop.annotation.JPermission void *(..)) && @annotation(permission)")
    public void request(ProceedingJoinPoint joinPoint, JPermission permission) throws Exception {
        // The executing object supplies both the Context and the handlers, so the marked method
        // must be an instance method.
        Object target = joinPoint.getThis();
        PermissionUtils.request(contextOf(target), permission.value(), granted -> {
            try {
                // The Boolean has three outcomes: null means cancelled, true means granted and
                // false means denied.
                if (granted == null) {
                    call(target, PermissionCanceled.class, new CancelInfo());
                } else if (granted) {
                    joinPoint.proceed();
                } else {
                    call(target, PermissionDenied.class, new DenyInfo());
                }
            } catch (Throwable e) {
                // Failures from the method or a handler are rethrown unchecked, because the Kotlin
                // callback declares no checked exceptions.
                throw new RuntimeException(e);
            }
            // The callback is a Kotlin function returning Unit.
            return Unit.INSTANCE;
        });
    }

    private static Context contextOf(Object target) throws IllegalAccessException {
        // Uses the first declared field whose type is a Context. Superclass fields are not
        // searched.
        for (Field field : target.getClass().getDeclaredFields()) {
            if (Context.class.isAssignableFrom(field.getType())) {
                field.setAccessible(true);
                return (Context) field.get(target);
            }
        }
        // Thrown before any request is made.
        throw new IllegalStateException(target + " holds no Context");
    }

    private static void call(Object target, Class<? extends Annotation> annotation, Object info) throws Exception {
        // Invokes every declared method that carries the annotation, with info as its only
        // argument. If none carries it, nothing happens. A handler with a different parameter list
        // makes invoke throw.
        for (Method method : target.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(annotation)) {
                method.setAccessible(true);
                method.invoke(target, info);
            }
        }
    }
}
