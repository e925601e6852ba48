/*
 * Holds a money amount as a double and a currency string in final fields. Three constructors set
 * those fields: one from defaults, one from a parcel, and one from a builder. accept hands both
 * fields to a visitor. writeToParcel writes them in the order the Parcel constructor reads them
 * back: amount first, then currency.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLCurrencyQuantity implements Parcelable, GraphQLVisitableModel, Cloneable {
    public static final Parcelable.Creator<GraphQLCurrencyQuantity> CREATOR;
    /**
     * Deprecated, but still parcelled and visited like any other field. Because it is a double,
     * decimal amounts such as 0.1 are stored only approximately.
     */
    @JsonProperty(value="amount")
    @Deprecated
    public final double amount;
    @JsonProperty(value="currency")
    @Nullable
    public final String currency;

    static {
        CREATOR = new GeneratedGraphQLCurrencyQuantity$1();
    }

    public GeneratedGraphQLCurrencyQuantity() {
        super();
        // The defaults are an amount of 0.0 and a null currency.
        this.amount = 0;
        this.currency = null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy of both fields, which is a full copy here because the
        // fields are a primitive and an immutable String.
        return super.clone();
    }

    public int describeContents() {
        return 0;
    }

    @Override
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLCurrencyQuantityDeserializer.jsonFields;
    }

    @Override
    public GraphQLObjectType.ObjectType getModelObjectType() {
        // Always tags instances as CurrencyQuantity, whatever subclass is in use.
        return GraphQLObjectType.ObjectType.CurrencyQuantity;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // The fields are visited only when visitModel returns true, and afterVisitModel always
        // follows.
        if(visitor.visitModel(this)) {
            visitor.visitDoubleField("amount", "amount", this.amount, this);
            visitor.visitStringField("currency", "currency", this.currency, this);
        }

        visitor.afterVisitModel(this);
    }

    protected GeneratedGraphQLCurrencyQuantity(Parcel src) {
        super();
        // readDouble must come before readString, matching writeToParcel; reversing only one side
        // would read the wrong bytes into both fields.
        this.amount = src.readDouble();
        this.currency = src.readString();
    }

    /**
     * Takes the amount and currency of the builder; this model holds no offset fields.
     */
    protected GeneratedGraphQLCurrencyQuantity(GeneratedGraphQLCurrencyQuantity$Builder builder) {
        super();
        this.amount = builder.amount;
        this.currency = builder.currency;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeDouble(this.amount);
        out.writeString(this.currency);
    }
}
