package com.peldaren.app.apiModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OfferPageResponse {
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("message")
    @Expose
    public String message;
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

    public String getMessage() {
        return message;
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

        public static class Image {
            @SerializedName("img")
            @Expose
            public String img;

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

            public static class Size {
                @SerializedName("size_id")
                @Expose
                public String sizeId;
                @SerializedName("size_name")
                @Expose
                public String sizeName;
                @SerializedName("quantity")
                @Expose
                public String quantity;

                public String getSizeId() {
                    return sizeId;
                }

                public String getSizeName() {
                    return sizeName;
                }

                public String getQuantity() {
                    return quantity;
                }
            }
        }

        public static class Specification {
            @SerializedName("group_id")
            @Expose
            public String groupId;
            @SerializedName("name")
            @Expose
            public String name;
            @SerializedName("sub_specifications")
            @Expose
            public List<SubSpecification> subSpecifications = null;

            public String getGroupId() {
                return groupId;
            }

            public String getName() {
                return name;
            }

            public List<SubSpecification> getSubSpecifications() {
                return subSpecifications;
            }

            public static class SubSpecification {
                @SerializedName("specification_id")
                @Expose
                public String specificationId;
                @SerializedName("name")
                @Expose
                public String name;
                @SerializedName("text")
                @Expose
                public String text;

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

    public static class RecentOffer extends Offer {
    }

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
