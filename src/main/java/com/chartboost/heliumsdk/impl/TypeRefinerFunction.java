/*
 * Holds a type constructor and its argument list in a one-argument function that, given a type
 * refiner, builds the refined type through TypeFactory.refine.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TypeRefinerFunction extends BaseLambda implements Function1 {
    public final TypeConstructorInfo $constructor;
    public final List<TypeArgumentInfo> $typeArguments;
    public final MemberScopeInfo this$0;

    public TypeRefinerFunction(List list, MemberScopeInfo memberScope, TypeAttributesInfo attributes, TypeConstructorInfo constructor, boolean flag) {
        super(1);
        this.$constructor = constructor;
        this.$typeArguments = list;
        this.this$0 = memberScope;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Runs the not-null check on the refiner before refining with the stored constructor and
        // arguments.
        TypeRefiner kotlinTypeRefiner = (TypeRefiner) obj;
        NullChecks.checkParameterNotNull(kotlinTypeRefiner, "kotlinTypeRefiner");
        int initMarker = TypeFactory.initMarker;
        return TypeFactory.refine(this.$constructor, kotlinTypeRefiner, this.$typeArguments);
    }
}
