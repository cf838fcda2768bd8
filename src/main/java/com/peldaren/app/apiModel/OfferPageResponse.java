/*
 * Describes a shop page reply: a status and lists of offers, categories and recent offers. Each
 * offer nests images, colour options (each with its own sizes) and specification groups (each with
 * sub-specifications). Gson fills every annotated field by its JSON key, and the getters return
 * the same field objects, so editing a returned list alters this object. Colours and sizes also
 * carry an unannotated selected_status flag that callers change through setters. The nested
 * constructors let code assemble these pieces by hand.
 */
package com.peldaren.app.apiModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OfferPageResponse {
    @SerializedName("status")
    @Expose
    public String status;
    /**
     * Each list stays null when its key is missing. recent_offers entries parse with exactly the
     * same fields as offers.
     */
    @SerializedName("offers")
    @Expose
    public List<Offer> offers = null;
    @SerializedName("categories")
    @Expose
    public List<Category> categories = null;
    @SerializedName("recent_offers")
    @Expose
    public List<RecentOffer> recentOffers = null;

    public String getStatus() {
        return status;
    }

    public List<Offer> getOffers() {
        return offers;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public List<RecentOffer> getRecentOffers() {
        return recentOffers;
    }

    /**
     * Gson builds Offer through its implicit no-arg constructor, so a list whose key is missing
     * stays null. RecentOffer, ProductListResponse.Offer and OfferPageDummyResponse.Offer all
     * inherit these fields.
     */
    public static class Offer {
        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("category_id")
        @Expose
        public String categoryId;
        @SerializedName("category_name")
        @Expose
        public String categoryName;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("description")
        @Expose
        public String description;
        /**
         * quantity, price, discount_price and shipping_price are strings. Summing or comparing
         * them needs parsing first, with null or non-numeric text handled; for example, "120" plus
         * a shipping price of "15" gives 135 only after both are parsed.
         */
        @SerializedName("quantity")
        @Expose
        public String quantity;
        @SerializedName("price")
        @Expose
        public String price;
        @SerializedName("discount_price")
        @Expose
        public String discountPrice;
        @SerializedName("shipping_price")
        @Expose
        public String shippingPrice;
        @SerializedName("images")
        @Expose
        public List<Image> images = null;
        @SerializedName("colors")
        @Expose
        public List<Color> colors = null;
        @SerializedName("specification")
        @Expose
        public List<Specification> specification = null;

        public String getId() {
            return id;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getPrice() {
            return price;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public String getShippingPrice() {
            return shippingPrice;
        }

        public List<Image> getImages() {
            return images;
        }

        public List<Color> getColors() {
            return colors;
        }

        public List<Specification> getSpecification() {
            return specification;
        }

        /**
         * Image, Color, Size, Specification and SpecificationSub declare only constructors that
         * take arguments, so Gson creates parsed instances without calling them. Those
         * constructors serve code that builds offers by hand.
         */
        public static class Image {
            @SerializedName("img")
            @Expose
            public String img;

            public Image(String img) {
                this.img = img;
            }

            public String getImg() {
                return img;
            }
        }

        public static class Color {
            @SerializedName("color_id")
            @Expose
            public String colorId;
            @SerializedName("quantity")
            @Expose
            public String quantity;
            @SerializedName("name")
            @Expose
            public String name;
            @SerializedName("color_code")
            @Expose
            public String colorCode;
            @SerializedName("sizes")
            @Expose
            public List<Size> sizes = null;
            public String selected_status;

            /**
             * The arguments go in the order colorId, quantity, name, colorCode, sizes, then the
             * selection flag. The sizes list is stored as passed.
             */
            public Color(String colorId, String quantity, String name, String colorCode, List<Size> sizes, String selected_status) {
                this.colorId = colorId;
                this.quantity = quantity;
                this.name = name;
                this.colorCode = colorCode;
                this.sizes = sizes;
                this.selected_status = selected_status;
            }

            public String getColorId() {
                return colorId;
            }

            public String getQuantity() {
                return quantity;
            }

            public String getName() {
                return name;
            }

            public String getColorCode() {
                return colorCode;
            }

            public List<Size> getSizes() {
                return sizes;
            }

            public String getSelected_status() {
                return selected_status;
            }

            /**
             * Changes the flag on this shared instance, so every list holding this colour sees the
             * new value immediately.
             */
            public void setSelected_status(String selected_status) {
                this.selected_status = selected_status;
            }

            public static class Size {
                @SerializedName("size_id")
                @Expose
                public String sizeId;
                @SerializedName("size_name")
                @Expose
                public String sizeName;
                /**
                 * Each size has its own stock string, separate from the quantity field on the
                 * enclosing colour.
                 */
                @SerializedName("quantity")
                @Expose
                public String quantity;
                /**
                 * Like the colour's flag, this field is unannotated, so whether parsing fills it
                 * depends on how Gson is configured.
                 */
                public String selected_status;

                public Size(String sizeId, String sizeName, String quantity, String selected_status) {
                    this.sizeId = sizeId;
                    this.sizeName = sizeName;
                    this.quantity = quantity;
                    this.selected_status = selected_status;
                }

                public String getSizeId() {
                    return sizeId;
                }

                public String getSizeName() {
                    return sizeName;
                }

                public String getQuantity() {
                    return quantity;
                }

                public String getSelected_status() {
                    return selected_status;
                }

                public void setSelected_status(String selected_status) {
                    this.selected_status = selected_status;
                }
            }
        }

        /**
         * Groups entries under one group_id and name. Each SpecificationSub pairs a name with its
         * text.
         */
        public static class Specification {
            @SerializedName("group_id")
            @Expose
            public String groupId;
            @SerializedName("name")
            @Expose
            public String name;
            @SerializedName("sub_specifications")
            @Expose
            public List<SpecificationSub> subSpecifications = null;

            public Specification(String groupId, String name, List<SpecificationSub> subSpecifications) {
                this.groupId = groupId;
                this.name = name;
                this.subSpecifications = subSpecifications;
            }

            public String getGroupId() {
                return groupId;
            }

            public String getName() {
                return name;
            }

            public List<SpecificationSub> getSubSpecifications() {
                return subSpecifications;
            }

            public static class SpecificationSub {
                @SerializedName("specification_id")
                @Expose
                public String specificationId;
                @SerializedName("name")
                @Expose
                public String name;
                @SerializedName("text")
                @Expose
                public String text;

                public SpecificationSub(String specificationId, String name, String text) {
                    this.specificationId = specificationId;
                    this.name = name;
                    this.text = text;
                }

                public String getSpecificationId() {
                    return specificationId;
                }

                public String getName() {
                    return name;
                }

                public String getText() {
                    return text;
                }
            }
        }
    }

    /**
     * It has no members of its own, so it parses exactly like Offer; the separate type only gives
     * the recent_offers list its own element type.
     */
    public static class RecentOffer extends Offer {
    }

    /**
     * Carries only id, name and image. Nothing here links it to Offer.categoryId, so matching the
     * two is left to callers.
     */
    public static class Category {
        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("image")
        @Expose
        public String image;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }
    }
}
